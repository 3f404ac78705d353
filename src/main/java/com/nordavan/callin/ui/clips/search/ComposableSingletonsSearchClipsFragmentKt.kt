/*
 * Holds one shared composable lambda that shows ListLoadingItem as a lazy list item.
 */
package com.nordavan.callin.ui.clips.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.nordavan.callin.compose.common.ListLoadingItem

object ComposableSingletonsSearchClipsFragmentKt {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        ListLoadingItem()
    }
}
