/*
 * Renders one row of a lazy list of canvas texts by position. It marks the row active by matching
 * ids and hands CanvasTextItemLayout the toggle handler plus three per-row callbacks built from
 * the shared handlers and the row index.
 */
package com.nordavan.callin.ui.room.elements.text

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel

class ItemsIndexedContent(
    private val items: List<RoomCanvasTextItem>,
    private val studioTextTimerMap: Map<String, Long>,
    private val activeCanvasTextList: List<RoomCanvasTextItem>,
    private val onToggleCanvasText: (enabled: Boolean, item: RoomCanvasTextItem) -> Unit,
    private val showEditTextSheet: (item: RoomCanvasTextItem) -> Unit,
    private val onDeleteCanvasText: (Int, RoomCanvasTextItem) -> Unit,
    private val viewModel: LiveRoomViewModel
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the list access throws IndexOutOfBoundsException.
        val item = items[index]
        // An item is shown as enabled when it is currently active on the canvas
        val enabled = activeCanvasTextList.any { it.id == item.id }
        // Each callback is remembered against its inputs, so it survives recomposition; the delete
        // and save callbacks capture index, so a row at a new position gets fresh instances.
        CanvasTextItemLayout(
            item,
            studioTextTimerMap,
            enabled,
            onToggleCanvasText,
            remember(showEditTextSheet) { EditTextCallback(showEditTextSheet) },
            remember(onDeleteCanvasText, index) { DeleteCanvasTextCallback(onDeleteCanvasText, index) },
            remember(viewModel, index) { SaveCanvasTextAction(viewModel, index) }
        )
    }
}
