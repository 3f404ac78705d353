/*
 * Registers the stream-ended item and the empty-chat state as composable lambda instances once,
 * when the class loads, so every composition reuses the same objects. The getters expose them
 * under module-suffixed names.
 */
package com.nordavan.callin.ui.room.live.chat;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$LiveChatBottomSheetKt {
    public static final ComposableSingletons$LiveChatBottomSheetKt INSTANCE = new ComposableSingletons$LiveChatBottomSheetKt();

    /**
     * The key given here equals the one this lambda passes to traceEventStart; false registers it
     * as untracked.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-387979466, false, ComposableSingletons$LiveChatBottomSheetKt$1.INSTANCE);

    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1792197560, false, ComposableSingletons$LiveChatBottomSheetKt$2.INSTANCE);

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_2$app_prodRelease() {
        return lambda_2;
    }
}
