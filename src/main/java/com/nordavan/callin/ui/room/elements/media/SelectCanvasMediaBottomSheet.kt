package com.nordavan.callin.ui.room.elements.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.models.CanvasMediaImageData
import com.nordavan.callin.models.CanvasMediaSoundData
import com.nordavan.callin.models.CanvasMediaVideoData
import com.nordavan.callin.models.toCanvasMediaImageData
import com.nordavan.callin.models.toCanvasMediaSoundData
import com.nordavan.callin.models.toCanvasMediaVideoData
import com.nordavan.callin.models.toCanvasRoomMediaItem
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaActions
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet
import com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint

/**
 * Media list sheet for the live room. The type picker, add sheet and edit sheet are all shown on
 * childFragmentManager, and their results come back through the keyed listeners registered in
 * onCreate.
 */
@AndroidEntryPoint
internal class SelectCanvasMediaBottomSheet : BaseBottomSheetDialog() {

    /**
     * Scoped to the activity, so items added or updated here change the same LiveRoomViewModel the
     * room screen uses.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()

    /**
     * Each child sheet is shown with one of these request keys, and its listener is registered
     * under the same key. Renaming one without the other means that sheet's results are never
     * delivered.
     */
    private val selectMediaTypeSheetKey: String = "select_media_type_sheet_key"
    private val addCanvasMediaKey: String = "add_canvas_media_key"
    private val updateCanvasMediaKey: String = "update_canvas_media_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so the listeners exist
        // before any child sheet can post a result.
        childFragmentManager.setFragmentResultListener(selectMediaTypeSheetKey, this) { _, bundle ->
            val mediaType =
                bundle.getSerializable("canvas_media_type") as Utility.CanvasMediaType?
            if (mediaType != null) {
                // With no liveRoomId, the chosen type is dropped and no add sheet opens, because
                // that sheet needs a room id.
                viewModel.liveRoomId?.let { showAddCanvasMediaSheet(mediaType, it) }
            }
        }
        childFragmentManager.setFragmentResultListener(addCanvasMediaKey, this) { _, bundle ->
            val message =
                bundle.getSerializable("add_canvas_media_action") as AddCanvasMediaActions?
            val imageData = bundle.getParcelable<CanvasMediaImageData>(
                "canvas_media_image_data"
            )
            val videoData = bundle.getParcelable<CanvasMediaVideoData>(
                "canvas_media_video_data"
            )
            val soundData = bundle.getParcelable<CanvasMediaSoundData>(
                "canvas_media_sound_data"
            )
            // Only ADD_MEDIA_SUCCESS adds an item. A null or other action is ignored. The first
            // non-null payload wins, checked image, then video, then sound. If all three are null,
            // nothing is added.
            if (message == AddCanvasMediaActions.ADD_MEDIA_SUCCESS) {
                when {
                    imageData != null -> {
                        viewModel.addToCanvasMediaList(imageData.toCanvasRoomMediaItem())
                    }

                    videoData != null -> {
                        viewModel.addToCanvasMediaList(videoData.toCanvasRoomMediaItem())
                    }

                    soundData != null -> {
                        viewModel.addToCanvasMediaList(soundData.toCanvasRoomMediaItem())
                    }
                }
            }
        }
        // Edit results use their own key and must carry UPDATE_MEDIA_SUCCESS. Otherwise they read
        // the same bundle keys and use the same image, video, sound order as the add listener.
        childFragmentManager.setFragmentResultListener(updateCanvasMediaKey, this) { _, bundle ->
            val message =
                bundle.getSerializable("add_canvas_media_action") as AddCanvasMediaActions?
            val imageData = bundle.getParcelable<CanvasMediaImageData>(
                "canvas_media_image_data"
            )
            val videoData = bundle.getParcelable<CanvasMediaVideoData>(
                "canvas_media_video_data"
            )
            val soundData = bundle.getParcelable<CanvasMediaSoundData>(
                "canvas_media_sound_data"
            )
            if (message == AddCanvasMediaActions.UPDATE_MEDIA_SUCCESS) {
                when {
                    imageData != null -> {
                        viewModel.updateCanvasMediaInList(imageData.toCanvasRoomMediaItem())
                    }

                    videoData != null -> {
                        viewModel.updateCanvasMediaInList(videoData.toCanvasRoomMediaItem())
                    }

                    soundData != null -> {
                        viewModel.updateCanvasMediaInList(soundData.toCanvasRoomMediaItem())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            SelectCanvasMediaLayout(viewModel,
                { showSelectMediaTypeSheet() },
                { mediaType, roomCanvasMediaItem ->
                    showEditCanvasMediaSheet(mediaType, roomCanvasMediaItem)
                },
                { _, _ -> })
        }
    }

    fun showSelectMediaTypeSheet() {
        SelectMediaTypeBottomSheet.showBottomSheet(
            childFragmentManager,
            selectMediaTypeSheetKey
        )
    }

    private fun showAddCanvasMediaSheet(
        canvasMediaType: Utility.CanvasMediaType,
        roomId: String
    ) {
        AddCanvasMediaBottomSheet.showBottomSheet(
            childFragmentManager,
            addCanvasMediaKey,
            isEdit = false,
            mediaType = canvasMediaType,
            roomId = roomId
        )
    }

    /**
     * Every conversion is passed, and the sheet gets the mediaType to pick among them. Unlike the
     * add path, no roomId is passed.
     */
    fun showEditCanvasMediaSheet(
        canvasMediaType: Utility.CanvasMediaType,
        roomCanvasMediaItem: RoomCanvasMediaItem
    ) {
        AddCanvasMediaBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = updateCanvasMediaKey,
            isEdit = true,
            mediaType = canvasMediaType,
            canvasMediaImageData = roomCanvasMediaItem.toCanvasMediaImageData(),
            canvasMediaVideoData = roomCanvasMediaItem.toCanvasMediaVideoData(),
            canvasMediaSoundData = roomCanvasMediaItem.toCanvasMediaSoundData()
        )
    }

    @Composable
    private fun SelectCanvasMediaLayout(
        model: LiveRoomViewModel,
        showSelectMediaTypeSheet: () -> Unit,
        showEditCanvasMediaSheet: (Utility.CanvasMediaType, RoomCanvasMediaItem) -> Unit,
        showInfoSheet: (String, String) -> Unit,
    ) {

        BottomSheetLayout(
            dismiss = {
                dismiss()
            },
            showBackButton = false,
            title = stringResource(R.string.media),
            showDivider = true
        ) {
            SelectCanvasMediaContent(
                model,
                showSelectMediaTypeSheet,
                showEditCanvasMediaSheet,
                showInfoSheet
            )
        }

    }

    companion object {

        /**
         * The request key travels in arguments, which the fragment manager restores when the sheet
         * is recreated.
         */
        fun newInstance(requestKey: String): SelectCanvasMediaBottomSheet {
            val bundle = bundleOf(
                "request_key" to requestKey,
            )
            return SelectCanvasMediaBottomSheet().apply {
                arguments = bundle
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "SelectCanvasMediaBottomSheet"
        ): SelectCanvasMediaBottomSheet {
            // Returns the shown instance so the caller can keep a reference to it.
            return newInstance(requestKey).apply {
                show(fragmentManager, tag)
            }
        }
    }
}
