/*
 * Builds the scrolling media list of the canvas media sheet and pins an add button beneath it.
 * SelectCanvasMediaListContent places a LazyColumn and the button in a ConstraintLayout, and gives
 * the column a CanvasMediaListContent object as its content lambda. That object fills the list in
 * a fixed order: unsaved rows, an info row, an empty-state label when no saved item fits the
 * selected tab, saved rows filtered by tab, and a bottom spacer. Toggle, edit and delete actions
 * go to the caller's callbacks. Whether a row is active is found by matching ids against the
 * active image list, video and sound.
 */
package com.nordavan.callin.ui.room.elements.media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.theme.CallinTheme
import androidx.compose.runtime.remember

import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.fragment.RoomCanvasMediaSoundItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility

/**
 * Holds the list inputs as fields so the builder can be passed to LazyColumn as a plain
 * LazyListScope function. It reads them only when invoked, so new data needs a new instance.
 */
private class CanvasMediaListContent(
    private val unsavedCanvasMediaList: List<RoomCanvasMediaItem>,
    private val savedCanvasMediaList: List<RoomCanvasMediaItem>,
    private val selectedTabType: MediaTabsListType,
    private val studioMediaTimerMap: Map<String, Long>,
    private val activeCanvasMediaImageList: List<RoomCanvasMediaImageItem>,
    private val onToggleCanvasMediaImage: (isEnabled: Boolean, media: RoomCanvasMediaItem) -> Unit,
    private val showEditCanvasMediaSheet: (type: Utility.CanvasMediaType, media: RoomCanvasMediaItem) -> Unit,
    private val dirty: Int,
    private val onDeleteCanvasMedia: (index: Int, media: RoomCanvasMediaItem) -> Unit,
    private val activeCanvasMediaVideo: RoomCanvasMediaVideoItem?,
    private val onToggleCanvasMediaVideo: (isEnabled: Boolean, media: RoomCanvasMediaItem) -> Unit,
    private val activeCanvasMediaSound: RoomCanvasMediaSoundItem?,
    private val onToggleCanvasMediaSound: (isEnabled: Boolean, media: RoomCanvasMediaItem) -> Unit,
    private val viewModel: LiveRoomViewModel,
    private val showInfoSheet: (title: String, body: String) -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Each call appends the whole list to the given scope. Every key is null, so Compose
     * identifies rows only by their position.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // All unsaved rows share one renderer built from the same inputs, which is called per
        // index with the item scope as its receiver.
        val unsavedContent = ItemContentLambda(
            unsavedCanvasMediaList, selectedTabType, studioMediaTimerMap,
            activeCanvasMediaImageList, onToggleCanvasMediaImage, showEditCanvasMediaSheet,
            onDeleteCanvasMedia, activeCanvasMediaVideo, onToggleCanvasMediaVideo,
            activeCanvasMediaSound, onToggleCanvasMediaSound, viewModel
        )
        // Unsaved rows take the first positions in the list. An empty unsaved list adds none.
        lazyListScope.items(
            count = unsavedCanvasMediaList.size,
            key = null,
            contentType = { index -> unsavedCanvasMediaList[index]; null },
            itemContent = { index -> unsavedContent(this, index) }
        )
        // The info row always follows the unsaved rows, even when both lists are empty.
        lazyListScope.item(key = null, contentType = null) {
            // Builds the info item bound to showInfoSheet and renders it inside this item slot.
            with(SelectCanvasMediaInfoItem(showInfoSheet)) { invoke() }
        }
        // The label is shown only when no saved media matches the selected tab
        if (!(savedCanvasMediaList.isNotEmpty() && selectedTabType == MediaTabsListType.ALL) &&
            !(savedCanvasMediaList.any { it.media.fragments.canvasMediaImageItem != null } && selectedTabType == MediaTabsListType.GRAPHIC) &&
            !(savedCanvasMediaList.any { it.media.fragments.canvasMediaVideoItem != null } && selectedTabType == MediaTabsListType.VIDEO) &&
            !(savedCanvasMediaList.any { it.media.fragments.canvasMediaSoundItem != null } && selectedTabType == MediaTabsListType.SOUND)
        ) {
            // Worked case: if the tab is SOUND and the saved items hold only an image and a video,
            // all four clauses are false, so the label appears. An empty saved list makes every
            // clause false, so it shows the label on every tab.
            lazyListScope.item(
                key = null, contentType = null,
                content = ComposableSingletonsSelectCanvasMediaBottomSheetKt.savedMediaEmptyState
            )
        }
        // Each saved item is checked against all three fragments in turn. An item with more than
        // one non-null fragment yields several layouts in one row. An item that matches the tab
        // with none of its fragments yields an empty row.
        lazyListScope.items(
            count = savedCanvasMediaList.size,
            key = null,
            contentType = { index -> savedCanvasMediaList[index]; null },
            itemContent = { index ->
                val media = savedCanvasMediaList[index]
                val imageData = media.media.fragments.canvasMediaImageItem
                val videoData = media.media.fragments.canvasMediaVideoItem
                val soundData = media.media.fragments.canvasMediaSoundItem

                if (imageData != null && selectedTabType.isAllOrGraphic()) {
                    // An image counts as active when any entry in the active image list has its
                    // id, so several images can be active at once.
                    val isActive =
                        activeCanvasMediaImageList.firstOrNull { it.id == media.id } != null

                    // The key is the edit callback, so the same wrapper object survives
                    // recomposition until the caller passes a different callback.
                    val onEdit = remember(showEditCanvasMediaSheet) {
                        ShowEditImageSheet(showEditCanvasMediaSheet)
                    }

                    // The index is also a key. When a row shifts position, the delete wrapper is
                    // rebuilt and reports the new index rather than the stale one.
                    val onDelete = remember(onDeleteCanvasMedia, index) {
                        DeleteCanvasMediaImage(onDeleteCanvasMedia, index)
                    }

                    RoomCanvasMediaImageItemLayout(
                        item = media,
                        imageItem = imageData,
                        studioMediaTimerMap = studioMediaTimerMap,
                        checked = isActive,
                        onCheckedChange = onToggleCanvasMediaImage,
                        onEditMedia = onEdit,
                        onDeleteMedia = onDelete
                    )
                }

                if (videoData != null && selectedTabType.isAllOrVideo()) {
                    // Only one video is tracked as active, so this is a direct id comparison
                    // against the nullable active video.
                    val isActive = activeCanvasMediaVideo?.id == media.id
                    val onEdit = remember(showEditCanvasMediaSheet) {
                        ShowEditVideoSheet(showEditCanvasMediaSheet)
                    }

                    val onDelete = remember(onDeleteCanvasMedia, index) {
                        DeleteCanvasMediaVideo(onDeleteCanvasMedia, index)
                    }

                    RoomCanvasMediaVideoItemLayout(
                        item = media,
                        videoItem = videoData,
                        studioMediaTimerMap = studioMediaTimerMap,
                        checked = isActive,
                        onCheckedChange = onToggleCanvasMediaVideo,
                        onEditMedia = onEdit,
                        onDeleteMedia = onDelete
                    )
                }

                if (soundData != null && selectedTabType.isAllOrSound()) {
                    // Sound follows the same single-active rule as video.
                    val isActive = activeCanvasMediaSound?.id == media.id
                    val onEdit = remember(showEditCanvasMediaSheet) {
                        ShowEditSoundSheet(showEditCanvasMediaSheet)
                    }

                    val onDelete = remember(onDeleteCanvasMedia, index) {
                        DeleteCanvasMediaSound(onDeleteCanvasMedia, index)
                    }

                    RoomCanvasMediaSoundItemLayout(
                        item = media,
                        soundItem = soundData,
                        studioMediaTimerMap = studioMediaTimerMap,
                        checked = isActive,
                        onCheckedChange = onToggleCanvasMediaSound,
                        onEditMedia = onEdit,
                        onDeleteMedia = onDelete
                    )
                }
            }
        )
        // The spacer is appended last on every build, after all saved rows.
        lazyListScope.item(
            key = null, contentType = null,
            content = ComposableSingletonsSelectCanvasMediaBottomSheetKt.listBottomSpacer
        )
    }
}

/**
 * The media list above the add button, which opens the media type picker.
 */
@Composable
internal fun ConstraintLayoutScope.SelectCanvasMediaListContent(
    unsavedCanvasMediaList: List<RoomCanvasMediaItem>,
    savedCanvasMediaList: List<RoomCanvasMediaItem>,
    selectedTabType: MediaTabsListType,
    studioMediaTimerMap: Map<String, Long>,
    activeCanvasMediaImageList: List<RoomCanvasMediaImageItem>,
    onToggleCanvasMediaImage: (isEnabled: Boolean, media: RoomCanvasMediaItem) -> Unit,
    showEditCanvasMediaSheet: (type: Utility.CanvasMediaType, media: RoomCanvasMediaItem) -> Unit,
    onDeleteCanvasMedia: (index: Int, media: RoomCanvasMediaItem) -> Unit,
    activeCanvasMediaVideo: RoomCanvasMediaVideoItem?,
    onToggleCanvasMediaVideo: (isEnabled: Boolean, media: RoomCanvasMediaItem) -> Unit,
    activeCanvasMediaSound: RoomCanvasMediaSoundItem?,
    onToggleCanvasMediaSound: (isEnabled: Boolean, media: RoomCanvasMediaItem) -> Unit,
    viewModel: LiveRoomViewModel,
    showSelectMediaTypeSheet: () -> Unit,
    showInfoSheet: (title: String, body: String) -> Unit,
    dirty: Int,
) {
    // Both references are created together because the list's constraints refer to the button's
    // reference.
    val (list, btnAdd) = createRefs()
    // The list gets the button reference through AddButtonConstraints. Its content object is
    // rebuilt on each recomposition from the current arguments.
    LazyColumn(
        modifier = Modifier.constrainAs(list, AddButtonConstraints(btnAdd)),
        content = CanvasMediaListContent(
            unsavedCanvasMediaList, savedCanvasMediaList, selectedTabType, studioMediaTimerMap,
            activeCanvasMediaImageList, onToggleCanvasMediaImage, showEditCanvasMediaSheet, dirty,
            onDeleteCanvasMedia, activeCanvasMediaVideo, onToggleCanvasMediaVideo,
            activeCanvasMediaSound, onToggleCanvasMediaSound, viewModel, showInfoSheet
        )
    )
    // The button is anchored to the parent's start, end and bottom and spans the full width, so it
    // stays at the foot while the list scrolls above it.
    Button(
        text = stringResource(R.string.add_new_media),
        icon = R.drawable.ic_add,
        onClick = showSelectMediaTypeSheet,
        modifier = Modifier
            .constrainAs(btnAdd) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
            .fillMaxWidth()
            .padding(CallinTheme.dimensions.paddingDefault)
    )
}
