/*
 * Builds the body of the canvas media sheet from the live room response held by LiveRoomViewModel.
 * It pulls the unsaved, saved and active media out of the room's canvas fragment and wraps
 * view-model calls as toggle and delete callbacks. All of this goes to
 * SelectCanvasMediaListContent, which draws the list. A tab row is shown above the list only when
 * there is saved or unsaved media. SelectCanvasMediaContent is the entry point: it builds the
 * holder with dirty set to 0 and runs Content with it as receiver.
 */
package com.nordavan.callin.ui.room.elements.media

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.tab.CustomTabRow
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.models.toRoomCanvasMediaImageItem
import com.nordavan.callin.models.toRoomCanvasMediaSoundItem
import com.nordavan.callin.models.toRoomCanvasMediaVideoItem

/**
 * Holds the callbacks and view model for one call of SelectCanvasMediaContent, and Content reads
 * fresh state from the view model on each recomposition.
 */
private class SelectCanvasMediaLayoutContent(
    private val viewModel: LiveRoomViewModel,
    private val showSelectMediaTypeSheet: () -> Unit,
    private val dirty: Int,
    private val showEditCanvasMediaSheet: (Utility.CanvasMediaType, RoomCanvasMediaItem) -> Unit,
    private val showInfoSheet: (String, String) -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        // toData() can give null, and each lookup below uses safe calls. A missing room or canvas
        // therefore gives empty lists and null active video and sound instead of failing.
        val room = viewModel.liveRoomResponse.value.toData()
        val data = room?.canvas?.fragments?.canvasItem
        // Unwrapping the fragments gives saved and unsaved media the same RoomCanvasMediaItem
        // type, and a null list becomes empty.
        val mediaUnsaved = data?.mediaUnsaved?.map {
            it.fragments.roomCanvasMediaItem
        } ?: listOf()
        val mediaSaved = data?.mediaSaved?.map {
            it.fragments.roomCanvasMediaItem
        } ?: listOf()
        // Images can have a list of active items, while video and sound each hold at most one
        // active item.
        val activeImageMedia = data?.mediaImageActive?.map {
            it.fragments.roomCanvasMediaImageItem
        } ?: listOf()
        val activeVideo = data?.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem
        val activeSound = data?.mediaSoundActive?.fragments?.roomCanvasMediaSoundItem
        // The timer map is read through a state value, so a change to it recomposes this content.
        val timerMap = viewModel.canvasMediaTimerMap.value
        // Explicit function types make these references match the parameter types the list
        // expects.
        // Each toggle does nothing without a live room id. Checking adds the item to the room (or
        // makes it the active video or sound) and unchecking removes it.
        val toggleCanvasMediaImage: (Boolean, RoomCanvasMediaItem) -> Unit = { enabled, media ->
            val roomId = viewModel.liveRoomId
            val item = media.toRoomCanvasMediaImageItem()
            if (roomId != null && item != null) {
                if (enabled) viewModel.addCanvasMediaImageToRoom(roomId, item)
                else viewModel.removeCanvasMediaImageFromRoom(roomId, item)
            }
        }
        val toggleCanvasMediaVideo: (Boolean, RoomCanvasMediaItem) -> Unit = { enabled, media ->
            val roomId = viewModel.liveRoomId
            val item = media.toRoomCanvasMediaVideoItem()
            if (roomId != null && item != null) {
                if (enabled) viewModel.updateCanvasMediaVideoActive(roomId, item)
                else viewModel.removeCanvasMediaVideoActive(roomId, item)
            }
        }
        val toggleCanvasMediaSound: (Boolean, RoomCanvasMediaItem) -> Unit = { enabled, media ->
            val roomId = viewModel.liveRoomId
            val item = media.toRoomCanvasMediaSoundItem()
            if (roomId != null && item != null) {
                if (enabled) viewModel.updateCanvasMediaSoundActive(roomId, item)
                else viewModel.removeCanvasMediaSoundActive(roomId, item)
            }
        }
        // Bound reference, so the list calls deleteCanvasMedia on this view model with whatever
        // Int and item it supplies.
        val deleteCanvasMedia: (Int, RoomCanvasMediaItem) -> Unit =
            viewModel::deleteCanvasMedia
        // remember keeps one state object across recompositions, and its four entries set the tab
        // count given to CustomTabRow.
        val tabsTitle = remember {
            mutableStateOf(
                listOf(
                    R.string.all,
                    R.string.graphic,
                    R.string.video,
                    R.string.sound
                )
            )
        }
        // The selected tab lives in the view model, so the tab row and the list read the same
        // value.
        val selectedTabType = viewModel.selectedTabType.value
        // For example, with zero saved and zero unsaved items no tab row is drawn, but the list
        // content below is still composed.
        if (mediaSaved.isNotEmpty() || mediaUnsaved.isNotEmpty()) {
            CustomTabRow(
                tabCount = tabsTitle.value.size,
                modifier = Modifier
                    .padding(CallinTheme.dimensions.paddingDefault)
                    .fillMaxWidth(),
                content = {
                    SelectCanvasMediaTabs(tabsTitle, selectedTabType, viewModel).invoke(this)
                }
            )
        }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Arguments are positional except dirty, so their order must match the parameter order
            // of SelectCanvasMediaListContent.
            SelectCanvasMediaListContent(
                mediaUnsaved,
                mediaSaved,
                selectedTabType,
                timerMap,
                activeImageMedia,
                toggleCanvasMediaImage,
                showEditCanvasMediaSheet,
                deleteCanvasMedia,
                activeVideo,
                toggleCanvasMediaVideo,
                activeSound,
                toggleCanvasMediaSound,
                viewModel,
                showSelectMediaTypeSheet,
                showInfoSheet,
                dirty = dirty
            )
        }
    }
}

/**
 * Content of the media sheet: tabs, the media list and the add button.
 */
@Composable
internal fun ColumnScope.SelectCanvasMediaContent(
    model: LiveRoomViewModel,
    showSelectMediaTypeSheet: () -> Unit,
    showEditCanvasMediaSheet: (Utility.CanvasMediaType, RoomCanvasMediaItem) -> Unit,
    showInfoSheet: (String, String) -> Unit,
) {
    // with makes the holder a receiver alongside ColumnScope, which lets the ColumnScope.Content
    // member extension resolve.
    with(SelectCanvasMediaLayoutContent(model, showSelectMediaTypeSheet, 0, showEditCanvasMediaSheet, showInfoSheet)) {
        Content()
    }
}
