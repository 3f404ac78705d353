package com.nordavan.callin.ui.room.elements.media

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember

import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.fragment.RoomCanvasMediaSoundItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility

/**
 * Builds the media list in on-screen order: unsaved items, the info row, an optional label, saved
 * items, then the create row.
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
    override fun invoke(lazyListScope: LazyListScope) {
        // This loop applies no tab filter of its own. Every unsaved item gets a slot and
        // selectedTabType is passed down.
        lazyListScope.items(
            count = unsavedCanvasMediaList.size,
            key = null,
            contentType = { index -> unsavedCanvasMediaList[index]; null },
            itemContent = { index ->
                val media = unsavedCanvasMediaList[index]

                UnSavedCanvasMediaItem(
                    media = media,
                    selectedTabType = selectedTabType,
                    studioMediaTimerMap = studioMediaTimerMap,
                    activeCanvasMediaImageList = activeCanvasMediaImageList,
                    onToggleCanvasMediaImage = onToggleCanvasMediaImage,
                    showEditCanvasMediaSheet = showEditCanvasMediaSheet,
                    onDeleteCanvasMedia = onDeleteCanvasMedia,
                    index = index,
                    activeCanvasMediaVideo = activeCanvasMediaVideo,
                    onToggleCanvasMediaVideo = onToggleCanvasMediaVideo,
                    activeCanvasMediaSound = activeCanvasMediaSound,
                    onToggleCanvasMediaSound = onToggleCanvasMediaSound,
                    viewModel = viewModel
                )
            }
        )
        // The info row is always added, even when both lists are empty.
        lazyListScope.item(key = null, contentType = null) {
            CanvasMediaInfoRow(
                dirty = dirty,
                showInfoSheet = showInfoSheet
            )
        }
        // The label is shown only when no saved media matches the selected tab
        if (!(savedCanvasMediaList.isNotEmpty() && selectedTabType == MediaTabsListType.ALL) &&
            !(savedCanvasMediaList.any { it.media.fragments.canvasMediaImageItem != null } && selectedTabType == MediaTabsListType.GRAPHIC) &&
            !(savedCanvasMediaList.any { it.media.fragments.canvasMediaVideoItem != null } && selectedTabType == MediaTabsListType.VIDEO) &&
            !(savedCanvasMediaList.any { it.media.fragments.canvasMediaSoundItem != null } && selectedTabType == MediaTabsListType.SOUND)
        ) {
            // With an empty saved list, this label shows on every tab.
            lazyListScope.item(key = null, contentType = null) {
                CanvasMediaLabelRow()
            }
        }
        // A saved item may render no layout at all when the tab does not match. On the ALL tab it
        // renders one layout per non-null fragment, so a single slot can hold several.
        lazyListScope.items(
            count = savedCanvasMediaList.size,
            key = null,
            contentType = { index -> savedCanvasMediaList[index]; null },
            itemContent = { index ->
                val media = savedCanvasMediaList[index]
                val imageData = media.media.fragments.canvasMediaImageItem
                val videoData = media.media.fragments.canvasMediaVideoItem
                val soundData = media.media.fragments.canvasMediaSoundItem

                if (imageData != null && isAllOrGraphic(selectedTabType)) {
                    // Several images can be active at once, so membership is checked against the
                    // whole list by id.
                    val isActive =
                        activeCanvasMediaImageList.firstOrNull { it.id == media.id } != null

                    // Keyed only on the callback, so the handler survives recomposition until
                    // showEditCanvasMediaSheet changes.
                    val onEdit = remember(showEditCanvasMediaSheet) {
                        editImageSheetHandler(showEditCanvasMediaSheet)
                    }

                    // The handler captures the position, so index is a key. When items shift, the
                    // handler is rebuilt instead of deleting the old position.
                    val onDelete = remember(onDeleteCanvasMedia, index) {
                        deleteImageHandler(onDeleteCanvasMedia, index)
                    }

                    RoomCanvasMediaImageItemLayout(
                        media = media,
                        data = imageData,
                        studioMediaTimerMap = studioMediaTimerMap,
                        isActive = isActive,
                        onToggleCanvasMediaImage = onToggleCanvasMediaImage,
                        onEdit = onEdit,
                        onDelete = onDelete
                    )
                }

                if (videoData != null && isAllOrVideo(selectedTabType)) {
                    // Only one video can be active. A null active video makes this false.
                    val isActive = activeCanvasMediaVideo?.id == media.id
                    val onEdit = remember(showEditCanvasMediaSheet) {
                        editVideoSheetHandler(showEditCanvasMediaSheet)
                    }

                    val onDelete = remember(onDeleteCanvasMedia, index) {
                        deleteVideoHandler(onDeleteCanvasMedia, index)
                    }

                    RoomCanvasMediaVideoItemLayout(
                        media = media,
                        data = videoData,
                        studioMediaTimerMap = studioMediaTimerMap,
                        isActive = isActive,
                        onToggleCanvasMediaVideo = onToggleCanvasMediaVideo,
                        onEdit = onEdit,
                        onDelete = onDelete
                    )
                }

                if (soundData != null && isAllOrSound(selectedTabType)) {
                    // Same single-active rule as video. A null active sound makes this false.
                    val isActive = activeCanvasMediaSound?.id == media.id
                    val onEdit = remember(showEditCanvasMediaSheet) {
                        editSoundSheetHandler(showEditCanvasMediaSheet)
                    }

                    val onDelete = remember(onDeleteCanvasMedia, index) {
                        deleteSoundHandler(onDeleteCanvasMedia, index)
                    }

                    RoomCanvasMediaSoundItemLayout(
                        media = media,
                        data = soundData,
                        studioMediaTimerMap = studioMediaTimerMap,
                        isActive = isActive,
                        onToggleCanvasMediaSound = onToggleCanvasMediaSound,
                        onEdit = onEdit,
                        onDelete = onDelete
                    )
                }
            }
        )
        // The create row is always added last, after the saved media.
        lazyListScope.item(key = null, contentType = null) {
            CreateCanvasMediaItem()
        }
    }
}
