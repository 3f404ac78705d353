/*
 * Shows one video's detail screen in Compose: onCreate asks the view model to load the video named
 * by the VIDEO_ID argument, and VideoDetailLayout draws whatever videoDetailResponse holds.
 * Success draws the row and its analytics, ErrorUIText an empty state with its message, and
 * anything else a loader; back pops the navigation stack.
 */
package com.nordavan.callin.ui.videos.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.EmptyState
import com.nordavan.callin.compose.common.ListLoadingItem
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.VideoListItem
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.models.toVideoAnalyticsData
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.ui.videos.analytics.VideoAnalyticsItemLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * One video by the id in the "videoId" argument of the graph destination: its list row followed by
 * the analytics of each platform it went out to.
 */
@AndroidEntryPoint
class VideoDetailFragment : Hilt_VideoDetailFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the view model and its response outlive
     * configuration changes, which the Empty check in onCreate relies on.
     */
    private val viewModel: VideoDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only while nothing has been requested, so a recreated fragment reuses the existing
        // response instead of fetching again; with no "videoId" argument the state stays Empty and
        // the screen keeps showing the loader.
        if (viewModel.videoDetailResponse.value is Resource.Empty) {
            arguments?.getString(VIDEO_ID)?.let { viewModel.video(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeView {
            VideoDetailLayout(viewModel) { findNavController().popBackStack() }
        }
    }

    companion object {
        const val VIDEO_ID = "videoId"
    }
}

@Composable
private fun VideoDetailLayout(model: VideoDetailViewModel, onBack: () -> Unit) {
    // The back arrow rather than a close icon calls onBack, and the column scrolls vertically so a
    // long list of analytics blocks stays reachable.
    ScaffoldLayout(
        title = stringResource(R.string.video),
        showBackIconAsClose = false,
        onNavigationIconClick = onBack
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Every Resource other than Success and ErrorUIText, Empty included, falls to else and
            // shows the loader; a Success whose data has no videoItem draws nothing at all.
            when (val response = model.videoDetailResponse.value) {
                is Resource.Success -> response.data?.fragments?.videoItem?.let { video ->
                    VideoListItem(
                        title = video.title,
                        thumbnailUrl = video.thumbnail,
                        description = video.description,
                        createdAt = video.createdAt,
                        duration = video.duration,
                        itemUrl = video.url,
                        downloadUrl = video.highestQualityFile?.fragments?.videoFileBasicItem?.url,
                        onDownloadStarted = {},
                        isPrivate = video.visibility == Visibility.private_
                    )
                    // A null analytics list draws no blocks; each entry is mapped to its analytics
                    // data and padded by the theme's large padding.
                    video.analytics?.forEach {
                        VideoAnalyticsItemLayout(
                            data = it.fragments.videoAnalyticsItem.toVideoAnalyticsData(),
                            modifier = Modifier.padding(CallinTheme.dimensions.paddingLarge)
                        )
                    }
                }

                is Resource.ErrorUIText -> EmptyState(
                    title = response.uiText.asString(LocalContext.current),
                    description = stringResource(R.string.generic_error)
                )

                else -> ListLoadingItem()
            }
        }
    }
}
