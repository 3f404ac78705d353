package com.nordavan.callin.ui.template

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.nordavan.callin.compose.common.ListLoadingItem

/**
 * One object holds the single loading-row lambda, so every use shares the same instance.
 */
internal object ComposableSingletonsTemplatesBottomSheetKt {
    // Lazy list item that shows the loading indicator
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        ListLoadingItem()
    }
}
