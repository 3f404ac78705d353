/*
 * Renders one row of a lazy media list from its index. The lazy list calls invoke with an item
 * scope and an index into items. Each of the item's image, video and sound fragments is checked,
 * and if it is present and the selected tab allows it, that fragment's layout is drawn. The edit,
 * delete and save actions are small wrapper objects that fix the media type or index. Each wrapper
 * is kept with remember, so it is rebuilt only when its keys change.
 */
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

internal class ItemContentLambda(
    private val items: List<RoomCanvasMediaItem>,
    private val selectedTabType: MediaTabsListType,
    private val studioMediaTimerMap: Map<String, Long>,
    private val activeCanvasMediaImageList: List<RoomCanvasMediaImageItem>,
    private val onToggleCanvasMediaImage: (isEnabled: Boolean, media: RoomCanvasMediaItem) -> Unit,
    private val showEditCanvasMediaSheet: (type: Utility.CanvasMediaType, item: RoomCanvasMediaItem) -> Unit,
    private val onDeleteCanvasMedia: (index: Int, item: RoomCanvasMediaItem) -> Unit,
    private val activeCanvasMediaVideo: RoomCanvasMediaVideoItem?,
    private val onToggleCanvasMediaVideo: (isEnabled: Boolean, media: RoomCanvasMediaItem) -> Unit,
    private val activeCanvasMediaSound: RoomCanvasMediaSoundItem?,
    private val onToggleCanvasMediaSound: (isEnabled: Boolean, media: RoomCanvasMediaItem) -> Unit,
    private val viewModel: LiveRoomViewModel
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be less than items.size, or this throws IndexOutOfBoundsException, so the
        // list's item count has to match items.
        val item = items[index]

        // The three fragment checks run one after another, not as else-branches, so an item
        // carrying several non-null fragments would draw every layout its tab allows. An image
        // counts as checked if its id appears anywhere in the active image list, so several images
        // can be checked at once.
        item.media.fragments.canvasMediaImageItem
            ?.takeIf { selectedTabType.isAllOrGraphic() }
            ?.also { imageItem ->
                RoomCanvasMediaImageItemLayout(
                    item = item,
                    imageItem = imageItem,
                    studioMediaTimerMap = studioMediaTimerMap,
                    checked = activeCanvasMediaImageList.any { activeImage -> activeImage.id == item.id },
                    onCheckedChange = onToggleCanvasMediaImage,
                    onEditMedia = remember(showEditCanvasMediaSheet) {
                        // Keyed only on the edit callback, since this wrapper adds the IMAGE type
                        // but no index.
                        ShowImageEditSheet(
                            showEditCanvasMediaSheet = showEditCanvasMediaSheet
                        )
                    },
                    onDeleteMedia = remember(onDeleteCanvasMedia, index) {
                        // Also keyed on index, so if this row is recomposed at a new position, the
                        // wrapper is rebuilt and reports the current index rather than the old
                        // one.
                        DeleteImageItem(
                            onDeleteCanvasMedia = onDeleteCanvasMedia,
                            index = index
                        )
                    },
                    onSaveMedia = remember(viewModel, index) {
                        // Rebuilt when the view model or the index changes, for the same reason as
                        // the delete wrapper.
                        SaveCanvasMediaImage(viewModel, index)
                    }
                )
            }

        // Only one video counts as active. The row is checked when its id equals the id of
        // activeCanvasMediaVideo, and the safe call yields null when no video is set.
        item.media.fragments.canvasMediaVideoItem
            ?.takeIf { selectedTabType.isAllOrVideo() }
            ?.also { videoItem ->
                RoomCanvasMediaVideoItemLayout(
                    item = item,
                    videoItem = videoItem,
                    studioMediaTimerMap = studioMediaTimerMap,
                    checked = activeCanvasMediaVideo?.id == item.id,
                    onCheckedChange = onToggleCanvasMediaVideo,
                    onEditMedia = remember(showEditCanvasMediaSheet) {
                        ShowVideoEditSheet(
                            showEditCanvasMediaSheet = showEditCanvasMediaSheet
                        )
                    },
                    onDeleteMedia = remember(onDeleteCanvasMedia, index) {
                        DeleteVideoItem(
                            onDeleteCanvasMedia = onDeleteCanvasMedia,
                            index = index
                        )
                    },
                    onSaveMedia = remember(viewModel, index) {
                        SaveCanvasMediaVideo(viewModel, index)
                    }
                )
            }

        // Follows the video pattern: one nullable active sound is compared by id, and the wrappers
        // fix the SOUND type or the index.
        item.media.fragments.canvasMediaSoundItem
            ?.takeIf { selectedTabType.isAllOrSound() }
            ?.also { soundItem ->
                RoomCanvasMediaSoundItemLayout(
                    item = item,
                    soundItem = soundItem,
                    studioMediaTimerMap = studioMediaTimerMap,
                    checked = activeCanvasMediaSound?.id == item.id,
                    onCheckedChange = onToggleCanvasMediaSound,
                    onEditMedia = remember(showEditCanvasMediaSheet) {
                        ShowSoundEditSheet(
                            showEditCanvasMediaSheet = showEditCanvasMediaSheet
                        )
                    },
                    onDeleteMedia = remember(onDeleteCanvasMedia, index) {
                        DeleteSoundItem(
                            onDeleteCanvasMedia = onDeleteCanvasMedia,
                            index = index
                        )
                    },
                    onSaveMedia = remember(viewModel, index) {
                        SaveCanvasMediaSound(viewModel, index)
                    }
                )
            }
    }
}
