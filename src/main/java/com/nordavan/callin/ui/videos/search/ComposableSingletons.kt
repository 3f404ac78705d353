/*
 * Holds one composable lambda for lazy-list item scope that draws the shared loading row, stored
 * as a single value in nested objects.
 */
package com.nordavan.callin.ui.videos.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.nordavan.callin.compose.common.ListLoadingItem

@Suppress("ktlint:standard:function-naming")
object ComposableSingletons {
    object SearchVideosFragment {
        internal val `lambda_1`: @Composable LazyItemScope.() -> Unit = {
            ListLoadingItem()
        }
    }
}
