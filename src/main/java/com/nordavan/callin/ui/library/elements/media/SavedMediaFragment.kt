package com.nordavan.callin.ui.library.elements.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.models.CanvasMediaImageData
import com.nordavan.callin.models.toCanvasMediaImageData
import com.nordavan.callin.models.toCanvasMediaItem
import com.nordavan.callin.models.CanvasMediaSoundData
import com.nordavan.callin.models.toCanvasMediaSoundData
import com.nordavan.callin.models.CanvasMediaVideoData
import com.nordavan.callin.models.toCanvasMediaVideoData
import com.nordavan.callin.ui.base.BaseFragment
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaActions
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet
import com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SavedMediaFragment : BaseFragment() {

    private val viewModel: SavedMediaViewModel by viewModels()

    private val selectMediaTypeSheetKey = "select_media_type_sheet_key"
    private val addCanvasMediaKey = "add_canvas_media_key"
    private val updateCanvasMediaKey = "update_canvas_media_key"

    /**
     * The three result listeners are registered here rather than in onCreateView, so they exist
     * once per fragment instance. Owner `this` means results are delivered only while this
     * fragment is at least STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.loadInitialPage()

        // Answered by the sheet opened in showSelectMediaTypeSheet under the same key. A chosen
        // type opens the add sheet, and a missing type opens nothing.
        childFragmentManager.setFragmentResultListener(
            selectMediaTypeSheetKey,
            this
        ) { _, bundle ->
            val mediaType =
                bundle.getSerializable("canvas_media_type") as Utility.CanvasMediaType?
            if (mediaType != null) {
                showAddCanvasMediaSheet(mediaType)
            }
        }

        // Only ADD_MEDIA_SUCCESS changes the list. Every other action is ignored, and so is a null
        // action.
        childFragmentManager.setFragmentResultListener(
            addCanvasMediaKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("add_canvas_media_action") as AddCanvasMediaActions?
            val imageData =
                bundle.getParcelable<CanvasMediaImageData>("canvas_media_image_data")
            val videoData =
                bundle.getParcelable<CanvasMediaVideoData>("canvas_media_video_data")
            val soundData =
                bundle.getParcelable<CanvasMediaSoundData>("canvas_media_sound_data")
            if (result != null) {
                when (result) {
                    AddCanvasMediaActions.ADD_MEDIA_SUCCESS -> {
                        // The first non-null payload wins, checked as image, then video, then
                        // sound. If all three are null, nothing is added.
                        if (imageData != null) {
                            viewModel.addToSavedCanvasMedia(imageData.toCanvasMediaItem(), 0)
                        } else if (videoData != null) {
                            viewModel.addToSavedCanvasMedia(videoData.toCanvasMediaItem(), 0)
                        } else if (soundData != null) {
                            viewModel.addToSavedCanvasMedia(soundData.toCanvasMediaItem(), 0)
                        }
                    }
                    else -> {}
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            updateCanvasMediaKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("add_canvas_media_action") as AddCanvasMediaActions?
            val imageData =
                bundle.getParcelable<CanvasMediaImageData>("canvas_media_image_data")
            val videoData =
                bundle.getParcelable<CanvasMediaVideoData>("canvas_media_video_data")
            val soundData =
                bundle.getParcelable<CanvasMediaSoundData>("canvas_media_sound_data")
            if (result != null) {
                when (result) {
                    // Only UPDATE_MEDIA_SUCCESS is applied, with the same image, then video, then
                    // sound precedence as the add flow.
                    AddCanvasMediaActions.UPDATE_MEDIA_SUCCESS -> {
                        if (imageData != null) {
                            viewModel.updateSavedCanvasMedia(imageData.toCanvasMediaItem())
                        } else if (videoData != null) {
                            viewModel.updateSavedCanvasMedia(videoData.toCanvasMediaItem())
                        } else if (soundData != null) {
                            viewModel.updateSavedCanvasMedia(soundData.toCanvasMediaItem())
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view from super is discarded, and the compose view below is what the fragment shows.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                SavedMediaLayout(
                    viewModel = viewModel,
                    openAddMediaType = ::showSelectMediaTypeSheet,
                    openEditMediaType = { canvasMediaType, canvasMediaItem ->
                        showEditCanvasMediaSheet(canvasMediaType, canvasMediaItem)
                    },
                    openInfoSheet = { title, description ->
                        showInfoSheet(title, description)
                    },
                )
            }
        }
    }

    private fun showSelectMediaTypeSheet() {
        // Shown on childFragmentManager because the result listeners are registered there, so they
        // would not see results sent through another manager.
        SelectMediaTypeBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            resultKey = selectMediaTypeSheetKey,
        )
    }

    private fun showAddCanvasMediaSheet(mediaType: Utility.CanvasMediaType) {
        AddCanvasMediaBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            resultKey = addCanvasMediaKey,
            editMode = false,
            canvasMediaType = mediaType,
            addToLocalLibrary = true,
        )
    }

    private fun showEditCanvasMediaSheet(
        canvasMediaType: Utility.CanvasMediaType,
        canvasMediaItem: CanvasMediaItem
    ) {
        // All three conversions are passed along with the type. The result returns under
        // updateCanvasMediaKey.
        val imageData = canvasMediaItem.toCanvasMediaImageData()
        val videoData = canvasMediaItem.toCanvasMediaVideoData()
        val soundData = canvasMediaItem.toCanvasMediaSoundData()
        AddCanvasMediaBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            resultKey = updateCanvasMediaKey,
            editMode = true,
            canvasMediaType = canvasMediaType,
            canvasMediaImageData = imageData,
            canvasMediaVideoData = videoData,
            canvasMediaSoundData = soundData,
            addToLocalLibrary = true,
        )
    }


}
