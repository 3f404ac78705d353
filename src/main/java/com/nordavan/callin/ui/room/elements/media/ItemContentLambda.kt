package com.nordavan.callin.ui.room.elements.media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.fragment.RoomCanvasMediaSoundItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility

/**
 * Draws one lazy-list row. The image, video and sound checks are independent. A row draws each
 * kind the item carries when the selected tab allows that kind. An item with several kinds set
 * yields several layouts, and one with none allowed yields nothing.
 */
internal class ItemContentLambda(
    private val items: List<RoomCanvasMediaItem>,
    private val selectedTabType: MediaTabsListType,
    private val studioMediaTimerMap: Map<String, Int>,
    private val activeCanvasMediaImageList: List<RoomCanvasMediaImageItem>,
    private val onToggleCanvasMediaImage: (id: String, hasActiveInStudio: Boolean) -> Unit,
    private val showEditCanvasMediaSheet: (type: Utility.CanvasMediaType, item: RoomCanvasMediaItem) -> Unit,
    private val onDeleteCanvasMedia: (index: Int, item: RoomCanvasMediaItem) -> Unit,
    private val activeCanvasMediaVideo: RoomCanvasMediaVideoItem?,
    private val onToggleCanvasMediaVideo: (id: String, hasActiveInStudio: Boolean) -> Unit,
    private val activeCanvasMediaSound: RoomCanvasMediaSoundItem?,
    private val onToggleCanvasMediaSound: (id: String, hasActiveInStudio: Boolean) -> Unit,
    private val viewModel: LiveRoomViewModel
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be within items, or this throws before anything is drawn.
        val item = items[index]

        // Several images can be active in the studio at once. So activity is a membership test by
        // id against the whole list, unlike video and sound.
        item.media.fragments.canvasMediaImageItem
            ?.takeIf { selectedTabType.isAllOrGraphic() }
            ?.also { imageItem ->
                RoomCanvasMediaImageItemLayout(
                    canvasMediaItem = item,
                    canvasMediaImage = imageItem,
                    studioMediaTimerMap = studioMediaTimerMap,
                    hasActiveInStudio = activeCanvasMediaImageList.any { activeImage -> activeImage.id == item.id },
                    onToggleCanvasMediaImage = onToggleCanvasMediaImage,
                    showEditCanvasMediaSheet = remember(showEditCanvasMediaSheet) {
                        // Remembered on the callback so recomposition reuses one wrapper until the
                        // callback changes.
                        ShowImageEditSheet(
                            showEditCanvasMediaSheet = showEditCanvasMediaSheet
                        )
                    },
                    onDeleteCanvasMedia = remember(onDeleteCanvasMedia, index) {
                        // Also keyed on index, so a row that shifts position gets a wrapper
                        // carrying its new index rather than the old one.
                        DeleteImageItem(
                            onDeleteCanvasMedia = onDeleteCanvasMedia,
                            index = index
                        )
                    },
                    getStudioMediaTimerValue = ImageViewModelHandler(
                        viewModel = viewModel,
                        index = index
                    )
                )
            }

        // Only one video can be active, so activity is a single id comparison.
        item.media.fragments.canvasMediaVideoItem
            ?.takeIf { selectedTabType.isAllOrVideo() }
            ?.also { videoItem ->
                RoomCanvasMediaVideoItemLayout(
                    canvasMediaItem = item,
                    canvasMediaVideo = videoItem,
                    studioMediaTimerMap = studioMediaTimerMap,
                    hasActiveInStudio = activeCanvasMediaVideo?.id == item.id,
                    onToggleCanvasMediaVideo = onToggleCanvasMediaVideo,
                    showEditCanvasMediaSheet = remember(showEditCanvasMediaSheet) {
                        // Same remember rule as the image edit wrapper.
                        ShowVideoEditSheet(
                            showEditCanvasMediaSheet = showEditCanvasMediaSheet
                        )
                    },
                    onDeleteCanvasMedia = remember(onDeleteCanvasMedia, index) {
                        // Keyed on index for the same reason as the image delete wrapper.
                        DeleteVideoItem(
                            onDeleteCanvasMedia = onDeleteCanvasMedia,
                            index = index
                        )
                    },
                    getStudioMediaTimerValue = VideoViewModelHandler(
                        viewModel = viewModel,
                        index = index
                    )
                )
            }

        // Sound follows the video rule: one active item, compared by id.
        item.media.fragments.canvasMediaSoundItem
            ?.takeIf { selectedTabType.isAllOrSound() }
            ?.also { soundItem ->
                RoomCanvasMediaSoundItemLayout(
                    canvasMediaItem = item,
                    canvasMediaSound = soundItem,
                    studioMediaTimerMap = studioMediaTimerMap,
                    hasActiveInStudio = activeCanvasMediaSound?.id == item.id,
                    onToggleCanvasMediaSound = onToggleCanvasMediaSound,
                    showEditCanvasMediaSheet = remember(showEditCanvasMediaSheet) {
                        // Same remember rule as the image edit wrapper.
                        ShowSoundEditSheet(
                            showEditCanvasMediaSheet = showEditCanvasMediaSheet
                        )
                    },
                    onDeleteCanvasMedia = remember(onDeleteCanvasMedia, index) {
                        // Keyed on index so deletes report the row's current position.
                        DeleteSoundItem(
                            onDeleteCanvasMedia = onDeleteCanvasMedia,
                            index = index
                        )
                    },
                    getStudioMediaTimerValue = SoundViewModelHandler(
                        viewModel = viewModel,
                        index = index
                    )
                )
            }
    }
}
