/*
 * Shows a bottom sheet listing video analytics for each platform, using a list passed in through
 * the fragment arguments. showBottomSheet builds the sheet with newInstance, which writes the
 * request key and the list into the arguments bundle, then shows it. onCreateView reads the list
 * back and renders it in a scrolling column. Each entry is drawn by VideoAnalyticsItemLayout as a
 * platform icon and name above a two-column grid of AnalyticsStatItem cards.
 */
package com.nordavan.callin.ui.videos.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.models.VideoAnalyticsData
import com.nordavan.callin.util.getFormattedCount
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoAnalyticsBottomSheet : Hilt_VideoAnalyticsBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the superclass is discarded; the view this method returns comes
        // from getBottomSheetComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // The list is read under the same key that newInstance writes it to. If the arguments
            // or the entry are missing, let is skipped and the compose view draws no content.
            arguments?.getParcelableArrayList<VideoAnalyticsData>(VIDEO_ANALYTICS_DATA)?.let {
                VideoAnalyticsLayout(it)
            }
        }
    }

    @Composable
    private fun VideoAnalyticsLayout(videoAnalyticsDataList: List<VideoAnalyticsData>) {
        BottomSheetLayout(
            onDismissRequest = ::dismiss,
            showBackIcon = false,
            title = stringResource(R.string.analytics)
        ) {
            // This holds the size of the list at first composition and is used only to find the
            // last index.
            val videosCount = remember { mutableIntStateOf(videoAnalyticsDataList.size) }

            // The interop connection lets the LazyColumn's scrolling take part in nested scrolling
            // with the surrounding View hierarchy.
            LazyColumn(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
            ) {
                // With three items, separators follow indices 0 and 1 but not index 2, because 2
                // equals videosCount minus 1.
                itemsIndexed(videoAnalyticsDataList) { index, item ->
                    VideoAnalyticsItemLayout(
                        data = item,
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
         * This key is shared by the writer (newInstance) and the reader (onCreateView), so both
         * must keep using this constant.
         */
        const val VIDEO_ANALYTICS_DATA = "video_analytics_data"

        /**
         * The request key is stored under the literal "request_key", and the list is stored under
         * VIDEO_ANALYTICS_DATA.
         */
        fun newInstance(
            requestKey: String,
            videoAnalyticsDataList: List<VideoAnalyticsData>
        ): VideoAnalyticsBottomSheet {
            return VideoAnalyticsBottomSheet().apply {
                arguments = bundleOf(
                    "request_key" to requestKey,
                    VIDEO_ANALYTICS_DATA to videoAnalyticsDataList
                )
            }
        }

        /**
         * Creates the sheet and shows it straight away under the given tag, which defaults to the
         * class name. It returns the instance so the caller can keep a reference to it.
         */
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

/**
 * The opt-in is needed because FlowRow is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VideoAnalyticsItemLayout(data: VideoAnalyticsData, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.Start
    ) {

        // PlatformData
        Row(
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.Top
        ) {
            GlideDefaultImage(
                imageUrl = data.platformData.icon,
                modifier = Modifier
                    .size(16.dp)
            )
            Text(
                data.platformData.name,
                style = CallinTheme.typography.bodyBold,
                color = CallinTheme.colors.onSurface
            )
        }

        // Stats, two per row; an odd count is padded with an empty cell
        val stats = data.stats
        // Each cell has weight(1f, true), so at most two cells share a row's width equally.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingLarge),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            maxItemsInEachRow = 2
        ) {
            stats.forEach {
                AnalyticsStatItem(
                    value = it.value.getFormattedCount(),
                    label = it.name,
                    modifier = Modifier
                        .weight(1f, true)
                )
            }
            // With three stats, the second row holds one card plus this empty Box, so the lone
            // card takes half the width instead of stretching across the whole row.
            if (stats.size % 2 == 1) {
                Box(
                    modifier = Modifier
                        .weight(1f, true)
                )
            }
        }
    }
}

@Composable
private fun AnalyticsStatItem(
    value: String,
    label: String,
    modifier: Modifier = Modifier
) {
    // clip comes before background so the fill takes the rounded shape, and padding comes after
    // background so the inset sits inside the coloured area. The colour depends on the system
    // dark-theme setting: indigo when dark, cloud otherwise.
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.large)
            .background(
                if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.cloud
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Text(
            text = value,
            style = CallinTheme.typography.hero,
            color = CallinTheme.colors.onSurface
        )

        // Setting minLines and maxLines both to 2 gives every label the same two-line height, so
        // cards in one row line up even when a label is short. Longer labels are cut off with an
        // ellipsis.
        Text(
            text = label,
            style = CallinTheme.typography.miniBold,
            color = CallinTheme.colors.ocean,
            maxLines = 2,
            minLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingNano)
        )
    }
}
