/*
 * Renders the chat event at a lazy-list index, passing along the shared width and height ratios.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import com.nordavan.callin.fragment.LiveChatEventItem

class LiveRoomItemContent(
    private val items: List<LiveChatEventItem>,
    private val widthRatio: MutableFloatState,
    private val heightRatio: MutableFloatState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading floatValue during composition makes the row recompose when either ratio changes,
        // and an index outside items throws.
        LiveRoomChatItem(items[index], widthRatio.floatValue, heightRatio.floatValue)
    }
}
