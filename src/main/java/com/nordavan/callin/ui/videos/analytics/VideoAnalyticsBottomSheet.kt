package com.nordavan.callin.ui.videos.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.models.VideoAnalyticsData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoAnalyticsBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // If the arguments or the list are missing, the sheet shows no content at all.
            arguments?.getParcelableArrayList<VideoAnalyticsData>(VIDEO_ANALYTICS_DATA)?.let {
                VideoAnalyticsLayout(it)
            }
        }
    }

    @Composable
    private fun VideoAnalyticsLayout(videoAnalyticsDataList: List<VideoAnalyticsData>) {
        BottomSheetLayout(
            onDismissCallback = ::dismiss,
            showBackButton = false,
            title = stringResource(R.string.analytics),
            expanded = true
        ) {
            // The count is read once, on the first composition, and never updated, so it only
            // matches the list because the list comes from the fragment arguments and stays the
            // same. With 3 items, separators follow indexes 0 and 1.
            val videosCount = remember { mutableIntStateOf(videoAnalyticsDataList.size) }

            LazyColumn(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
            ) {
                itemsIndexed(videoAnalyticsDataList) { index, item ->
                    VideoAnalyticsItemLayout(
                        videoAnalyticsData = item,
                        modifier = Modifier.padding(CallinTheme.dimensions.paddingLarge)
                    )
                    // No separator after the last item
                    if (index != videosCount.intValue - 1) {
                        Separator(modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingLarge))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * newInstance writes this key and onCreateView reads it, so the two must stay the same.
         */
        const val VIDEO_ANALYTICS_DATA = "video_analytics_data"

        fun newInstance(
            requestKey: String,
            videoAnalyticsDataList: List<VideoAnalyticsData>
        ): VideoAnalyticsBottomSheet {
            return VideoAnalyticsBottomSheet().apply {
                // "request_key" is stored here but not read in this class.
                arguments = bundleOf(
                    "request_key" to requestKey,
                    VIDEO_ANALYTICS_DATA to videoAnalyticsDataList
                )
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            videoAnalyticsDataList: List<VideoAnalyticsData>,
            tag: String = "VideoAnalyticsBottomSheet"
        ): VideoAnalyticsBottomSheet {
            return newInstance(requestKey, videoAnalyticsDataList).apply {
                show(fragmentManager, tag)
            }
        }
    }
}
