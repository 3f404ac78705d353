package com.nordavan.callin.ui.videos.search

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.models.VideoAnalyticsData
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import com.nordavan.callin.ui.videos.analytics.VideoAnalyticsBottomSheet
import com.nordavan.callin.ui.videos.edit.EditVideoActions
import com.nordavan.callin.ui.videos.edit.EditVideoBottomSheet
import com.nordavan.callin.ui.videos.edit.VideoData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchVideosFragment : Hilt_SearchVideosFragment() {
    private val viewModel: DashboardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewVariant {
            SearchVideosScreen(
                navController = findNavController(),
                viewModel = viewModel,
                openEditVideoBottomSheet = {
                    showEditVideoSheet(it)
                },
                openVideoAnalyticsBottomSheet = {
                    showVideoAnalyticsSheet(it)
                },
            )
        }
    }

    private val editVideoSheetKey = "edit_video_key"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so results arrive only
        // while it is at least started. The key must match the one passed to the edit sheet in
        // showEditVideoSheet.
        childFragmentManager.setFragmentResultListener(
            editVideoSheetKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("edit_video_action") as EditVideoActions?
            val editVideoData = bundle.getParcelable<VideoData>("video_data")
            // The as? cast turns any other Parcelable into null, so the error is dropped rather
            // than throwing.
            val errorUiText = bundle.getParcelable<Parcelable>("error") as? UIText
            // A missing action, a success without video data, or an error without text changes
            // nothing.
            result?.let {
                when (it) {
                    EditVideoActions.EDIT_VIDEO_SUCCESS -> {
                        editVideoData?.let { data -> viewModel.updateVideoInList(data) }
                    }

                    EditVideoActions.EDIT_VIDEO_ERROR -> {
                        errorUiText?.let { ui -> viewModel.setErrorUIText(ui) }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun showEditVideoSheet(videoItem: VideoItem) {
        // Field names differ: thumbnail becomes thumbnailUrl and url becomes videoUrl.
        val videoData =
            VideoData(
                createdAt = videoItem.createdAt,
                description = videoItem.description,
                duration = videoItem.duration,
                id = videoItem.id,
                thumbnailUrl = videoItem.thumbnail,
                title = videoItem.title,
                videoUrl = videoItem.url
            )
        // Shown on the child manager under editVideoSheetKey, the same pair the listener in
        // onCreate watches.
        EditVideoBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            fragmentKey = editVideoSheetKey,
            videoData = videoData
        )
    }

    private fun showVideoAnalyticsSheet(videoAnalyticData: List<VideoAnalyticsData>) {
        VideoAnalyticsBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            fragmentKey = "",
            videoAnalyticsData = videoAnalyticData
        )
    }
}
