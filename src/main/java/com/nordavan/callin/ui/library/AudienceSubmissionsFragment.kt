package com.nordavan.callin.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.models.CanvasMediaSoundData
import com.nordavan.callin.models.CanvasMediaVideoData
import com.nordavan.callin.models.toCanvasMediaSoundData
import com.nordavan.callin.models.toCanvasMediaVideoData
import com.nordavan.callin.models.toInboxCanvasMedium
import com.nordavan.callin.query.content.inbox.InboxQuery
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AudienceSubmissionsFragment : Hilt_AudienceSubmissionsFragment() {
    private val viewModel: AudienceSubmissionsViewModel by viewModels()
    private val deleteSubmissionSheetKey = "delete_submission_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not each time the view is rebuilt from the back stack.
        viewModel.loadData()

        // Registered in onCreate on the child manager under the same key the sheet is shown with,
        // so a result still arrives after recreation; the listener is tied to this fragment's
        // lifecycle.
        childFragmentManager.setFragmentResultListener(
            deleteSubmissionSheetKey, this
        ) { requestKey, bundle ->
            val action =
                bundle.getSerializable("delete_submission_action") as DeleteSubmissionActions?

            if (action != null) {
                when (action) {
                    DeleteSubmissionActions.DELETE -> {
                        val index = bundle.getInt("index", -1)
                        val canvasMediaSoundData =
                            bundle.getParcelable<CanvasMediaSoundData>("canvas_media_sound_data")
                        val canvasMediaVideoData =
                            bundle.getParcelable<CanvasMediaVideoData>("canvas_media_video_data")
                        // Video data wins over sound data; if neither was put in the bundle,
                        // nothing is deleted.
                        val canvasMedium =
                            (canvasMediaVideoData?.toInboxCanvasMedium()
                                ?: canvasMediaSoundData?.toInboxCanvasMedium())

                        // -1 is the default for a missing index, so a result without one is
                        // ignored.
                        if (index != -1 && canvasMedium != null){
                            viewModel.deleteCanvasMedia(index, canvasMedium)
                        }
                    }

                    else -> {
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
        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                AudienceSubmissionsScreen(viewModel) { index, canvasMedia ->
                    showDeleteSubmissionSheet(index, canvasMedia)
                }
            }
        }
    }

    private fun showDeleteSubmissionSheet(index: Int, canvasMedia: InboxQuery.CanvasMedium) {
        val canvasMediaSound = canvasMedia.toCanvasMediaSoundData()
        val canvasMediaVideo = canvasMedia.toCanvasMediaVideoData()
        DeleteSubmissionBottomSheet.showBottomSheet(
            childFragmentManager,
            deleteSubmissionSheetKey,
            index,
            canvasMediaVideo,
            canvasMediaSound
        )
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback when the screen leaves the foreground; the player itself is not released
        // here.
        viewModel.exoPlayer.playWhenReady = false
    }
}
