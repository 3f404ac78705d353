/*
 * Supplies one shared composable body that draws StreamEndedItem inside a lazy list item scope.
 * The boxed invoke unwraps the Integer change flags and hands them to the int overload. That
 * overload either skips the group when the composer allows it or draws the item, with optional
 * trace events around it.
 */
package com.nordavan.callin.ui.room.live.chat;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$LiveChatBottomSheetKt$1 extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    /**
     * This single instance is wrapped as lambda_1 by ComposableSingletons$LiveChatBottomSheetKt.
     */
    public static final ComposableSingletons$LiveChatBottomSheetKt$1 INSTANCE = new ComposableSingletons$LiveChatBottomSheetKt$1();

    ComposableSingletons$LiveChatBottomSheetKt$1() {
        // The arity is 3: item scope, composer and change flags.
        super(3);
    }

    @Override
    public Unit invoke(LazyItemScope lazyItemScope, Composer composer, Integer num) {
        invoke(lazyItemScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        // A null receiver scope throws here, before anything is composed.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skip when nothing relevant changed since the last composition
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Start and end are guarded by the same check so the trace events stay paired; the
                // key matches the one used when this lambda is registered.
                ComposerKt.traceEventStart(-387979466, changed, -1, "com.nordavan.callin.ui.room.live.chat.ComposableSingletons$LiveChatBottomSheetKt.lambda-1.<anonymous> (LiveChatBottomSheet.kt:323)");
            }
            LiveChatBottomSheetKt.StreamEndedItem(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
