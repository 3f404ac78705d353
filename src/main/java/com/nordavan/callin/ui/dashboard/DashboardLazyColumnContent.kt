/*
 * Builds the dashboard's scrolling content as a function object that is applied to a
 * LazyListScope. It adds rows in a fixed order: the logo header, one room row, a separator, the
 * tab row and tab header, and then the rows of the selected tab. The room row depends on the live
 * room state: a premiere row, a live room row, or an empty state that offers room creation. The
 * constructor supplies all data and callbacks. Paging is driven from inside each list row, and a
 * trailing loading row appears while the next page is fetched.
 */
package com.nordavan.callin.ui.dashboard

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.EmptyState
import com.nordavan.callin.compose.common.ListLoadingItem
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.Toolbar
import com.nordavan.callin.compose.common.VideoListItem
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.ClipItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.models.VideoAnalyticsData
import com.nordavan.callin.type.ClipStatus
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.ui.feedback.FeedbackViewModel
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility

/**
 * Receives the state and callbacks to render. The lists and their responses are given separately,
 * so the list that is drawn can be non-empty while its response reports that a next page is
 * loading.
 */
internal class DashboardLazyColumnContent(
    private val liveRoomResponse: Resource<RoomItem>,
    private val feedbackViewModel: FeedbackViewModel,
    private val liveRoomViewModel: LiveRoomViewModel,
    private val viewModel: DashboardViewModel,
    private val videoListResponse: Resource<List<VideoItem>>,
    private val videoList: List<VideoItem>,
    private val showVideoProcessingItem: Boolean,
    private val clipListResponse: Resource<List<ClipItem>>,
    private val clipList: List<ClipItem>,
    private val deleteRoomResponse: Resource<Boolean>,
    private val showRemovePremiereVideoSheet: () -> Unit,
    private val userType: Utility.UserType,
    private val rumbleStreamExpired: Boolean,
    private val showLiveRoomOptions: (RoomData) -> Unit,
    private val showEndRoomSheet: () -> Unit,
    private val onEnterRoom: (Context) -> Unit,
    private val context: Context,
    private val mainViewModel: MainViewModel,
    private val templateList: List<TemplateItem>,
    private val showCreateRoomSheet: (Utility.StreamAction) -> Unit,
    private val showSelectTemplateSheet: (Utility.StreamAction) -> Unit,
    private val navController: NavController,
    private val showVideoAnalyticsSheet: (List<VideoAnalyticsData>) -> Unit,
    private val showEditVideoSheet: (VideoItem) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Runs every time the list content is rebuilt. View model values read here are captured once,
     * so rows show the values from this run.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The header always comes first, whatever the room or tab state is.
        lazyColumn.item { RumbleHeaderItem() }

        // Only a successful room response yields a room row. Every other state falls back to the
        // empty state that offers room creation.
        if (liveRoomResponse is Resource.Success) {
            // This side effect runs on each rebuild while a room exists, not once per room.
            feedbackViewModel.setUserInRoom(true)
            val room = liveRoomResponse.data
            // Both stream values are read outside the item lambdas, so the premiere and live rows
            // get the same snapshot.
            val streamStatus = liveRoomViewModel.streamStatus.value
            val streamingDuration = liveRoomViewModel.streamingDuration.value
            // Premiere rooms get their own row with a removal sheet. All other rooms get the live
            // row with options, end and enter actions.
            if (room.isPremiere) {
                lazyColumn.item {
                    DashboardPremiereVideoItemContent(
                        room = room,
                        streamStatus = streamStatus,
                        streamingDuration = streamingDuration,
                        deleteRoomResponse = deleteRoomResponse,
                        showRemovePremiereVideoSheet = showRemovePremiereVideoSheet
                    )(this)
                }
            } else {
                lazyColumn.item {
                    DashboardLiveRoomItemContent(
                        room = room,
                        userType = userType,
                        liveRoomViewModel = liveRoomViewModel,
                        streamStatus = streamStatus,
                        streamingDuration = streamingDuration,
                        deleteRoomResponse = deleteRoomResponse,
                        rumbleStreamExpired = rumbleStreamExpired,
                        showLiveRoomOptions = showLiveRoomOptions,
                        showEndRoomSheet = showEndRoomSheet,
                        onEnterRoom = onEnterRoom,
                        context = context
                    )(this)
                }
            }
        } else {
            lazyColumn.item {
                DashboardRoomEmptyStateContent(
                    mainViewModel = mainViewModel,
                    templateList = templateList,
                    showCreateRoomSheet = showCreateRoomSheet,
                    showSelectTemplateSheet = showSelectTemplateSheet,
                    navController = navController
                )(this)
            }
        }

        // Sits between the room row and the tabs, so it is added whichever room row was chosen.
        lazyColumn.item { DashboardContentHeaderItem() }

        // Reads the tab once, so the tab row, the tab header and the list below always agree on
        // it.
        val currentTab = viewModel.selectedTabType.value
        lazyColumn.item { DashboardTabRowItem(selectedTabType = currentTab, viewModel = viewModel)(this) }

        lazyColumn.item { DashboardTabHeaderItem(selectedTabType = currentTab, navController = navController)(this) }

        when (currentTab) {
            DashboardListType.VIDEOS -> {
                // Only these three states draw rows under the tab header. Any other video response
                // state adds nothing below the header.
                if (videoListResponse is Resource.Success || videoListResponse is Resource.LoadingNextPage || videoListResponse is Resource.ErrorLoadingNextPage) {
                    // The empty state needs both conditions. With no videos but a pending upload,
                    // only the processing row is shown.
                    if (videoList.isEmpty() && !showVideoProcessingItem) {
                        lazyColumn.item {
                            EmptyState(
                                title = stringResource(R.string.videos_empty_state_title),
                                description = stringResource(R.string.videos_empty_state_desc)
                            )
                        }
                    } else {
                        // The processing row sits above the videos, so it shifts every video row
                        // down by one.
                        if (showVideoProcessingItem) {
                            lazyColumn.item {
                                VideoProcessingState(stringResource(R.string.video_processing))
                            }
                        }

                        // With a null key, rows are identified by position. Deleting a video
                        // therefore moves later rows onto different indices.
                        lazyColumn.items(
                            count = videoList.size,
                            key = null,
                            contentType = DashboardItemsIndexedContentType(videoList)
                        ) { index ->
                            val item = videoList[index]

                            // Called as each row is composed, with that row's index. The view
                            // model decides whether the index is close enough to the end to fetch
                            // more.
                            viewModel.checkAndLoadVideoNextPageIfRequired(index, null)

                            // The stats action is null when the video has no analytics, so the
                            // list item gets no stats handler.
                            val analyticsAction =
                                item.analytics?.let {
                                    DashboardShowAnalyticsClick(
                                        showVideoAnalyticsSheet = showVideoAnalyticsSheet,
                                        analytics = it
                                    )
                                }

                            // The download URL is null if any link in the file fragment chain is
                            // missing. A video counts as private only when its visibility is
                            // exactly private_.
                            VideoListItem(
                                title = item.title,
                                thumbnailUrl = item.thumbnail,
                                description = item.description,
                                createdAt = item.createdAt,
                                duration = item.duration,
                                itemUrl = item.url,
                                downloadUrl = item.highestQualityFile?.fragments?.videoFileBasicItem?.url,
                                onDownloadStarted = DashboardDownloadStartedClick(viewModel = viewModel),
                                isPrivate = item.visibility == Visibility.private_,
                                onStatsClick = analyticsAction,
                                onEditClick = DashboardEditVideoClick(
                                    showEditVideoSheet = showEditVideoSheet,
                                    item = item
                                ),
                                onDeleteClick = { viewModel.deleteVideo(index, item) },
                                onClipClick = when {
                                    // The clip action is offered only for a duration of 60 or
                                    // more. For example, 59 gives null and 60 gives a publish-clip
                                    // action.
                                    item.duration >= 60 -> DashboardPublishClipClick(
                                        navController = navController,
                                        item = item
                                    )

                                    else -> null
                                }
                            )
                        }

                        // The loading row is added only while the next page loads. After a failed
                        // next page, the list ends without it.
                        if (videoListResponse is Resource.LoadingNextPage) {
                            lazyColumn.item {
                                ListLoadingItem()
                            }
                        }
                    }
                }
            }

            DashboardListType.CLIPS -> {
                // This mirrors the video branch. Any other clip response state shows nothing under
                // the tab header.
                if (clipListResponse is Resource.Success || clipListResponse is Resource.LoadingNextPage || clipListResponse is Resource.ErrorLoadingNextPage) {
                    if (clipList.isEmpty()) {
                        lazyColumn.item {
                            EmptyState(
                                title = stringResource(R.string.clips_empty_state_title),
                                description = stringResource(R.string.clips_empty_state_desc)
                            )
                        }
                    } else {
                        // A null key again ties clip rows to their positions in clipList.
                        lazyColumn.items(
                            count = clipList.size,
                            key = null,
                            // No content type; the lookup still checks the index.
                            contentType = { index ->
                                clipList[index]
                                null
                            }
                        ) { index ->
                            val item = clipList[index]

                            // The paging check runs before the status branch, so publishing clips
                            // also count toward reaching the end of the list.
                            viewModel.checkAndLoadClipNextPageIfRequired(index, null)

                            // A publishing clip still takes up its slot, shown as a processing row
                            // instead of the clip itself.
                            when (item.status) {
                                ClipStatus.PUBLISHING -> {
                                    VideoProcessingState(
                                        processingMessage = stringResource(R.string.clip_processing)
                                    )
                                }

                                else -> {
                                    // The clip URL serves as both thumbnail and download. The
                                    // duration is stopSec minus startSec; for example, 10 and 45
                                    // give 35. No item link, edit, delete or stats action is
                                    // passed.
                                    VideoListItem(
                                        title = item.title,
                                        thumbnailUrl = item.url,
                                        description = null,
                                        createdAt = item.createdAt,
                                        duration = item.stopSec - item.startSec,
                                        itemUrl = null,
                                        downloadUrl = item.url,
                                        onDownloadStarted = DashboardMenuDownloadStartedClick(viewModel)
                                    )
                                }
                            }
                        }

                        // The loading row is added only while the next clip page is being fetched.
                        if (clipListResponse is Resource.LoadingNextPage) {
                            lazyColumn.item {
                                ListLoadingItem()
                            }
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

}

/**
 * The first row of the dashboard: the app logo in place of a top bar.
 */
@Composable
private fun RumbleHeaderItem() {
    Toolbar(showRumbleLogo = true, showBackIcon = false, showSeparator = false)
}

/**
 * Separates the room row above from the content tabs below.
 */
@Composable
private fun DashboardContentHeaderItem() {
    // The 40 dp top padding keeps space between the room row and the tabs.
    Separator(modifier = Modifier.padding(top = 40.dp).fillMaxWidth())
}
