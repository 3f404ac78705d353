package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsLinkFragmentKt {
    /**
     * The cast is unchecked, so it holds only if LinkFragmentContent takes
     * padding, a Composer and an Int.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(-530302529, false, LinkFragmentContent) as Function3<PaddingValues, Composer, Int, Unit>
}
