/*
 * Renders the campaign sheet's body by checking the NUX flag first and then the live room's stream
 * status. While the stream is live, it reads eligible campaigns from CampaignListViewModel and
 * damps small swings in the viewer count. In the same branch it reacts to accept results from
 * CampaignActionsViewModel by dismissing the sheet or raising the error callback. In any other
 * non-ended state, it lists available campaigns from CampaignViewModel below a terms row and a
 * sort row. Each list falls back to the empty state when its response has no data.
 */
package com.nordavan.callin.ui.campaigns

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.ui.campaign.CampaignViewModel
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isNetworkError
import kotlin.math.abs

/**
 * Bottom sheet content: the NUX layout for first-time viewers, the eligible campaigns while
 * the stream is live, an empty state once it has ended, and the available campaigns otherwise.
 */
internal class CampaignListLayoutContent(
    private val liveRoomViewModel: LiveRoomViewModel,
    private val showCampaignsNux: Boolean,
    private val viewModel: CampaignListViewModel,
    private val campaignActionsViewModel: CampaignActionsViewModel,
    private val sheet: CampaignListBottomSheet,
    private val showAcceptAdErrorSheet: () -> Unit,
    private val campaignViewModel: CampaignViewModel,
) {

    @Composable
    operator fun invoke(bottomSheetLayout: ColumnScope) {
        // The status is read once per composition, but the NUX flag is tested before it, so the
        // NUX layout wins whatever the stream status is.
        val streamStatus = liveRoomViewModel.streamStatus.value
        if (showCampaignsNux) {
            CampaignsNuxLayout(
                { viewModel.setNeverShowAgainCampaignsNux() },
            )
        } else if (streamStatus == StreamStatus.LIVE) {
            // A response that carries no data yields an empty list, which selects the empty state
            // below.
            val list = viewModel.eligibleCampaignListResponse.value.toData() ?: arrayListOf()

            var totalViewersCount = liveRoomViewModel.totalViewersCount.value
            // This holds the last count that was accepted. Zero means nothing has been stored yet,
            // so the first reading is always taken as is.
            var lastViewersCount by remember { mutableLongStateOf(0L) }
            val campaignsSortBy = viewModel.eligibleCampaignsSortBy.value
            // A change of fewer than 10 viewers keeps the last stored count
            val totalViewersCountCopy = remember(totalViewersCount) {
                // Worked example: the stored count is 100 and a new reading of 105 differs by 5,
                // so 100 is kept. A reading of 112 differs by 12, so 112 is stored and shown. The
                // block reruns only when the raw count changes, because that count is the remember
                // key.
                if (lastViewersCount != 0L && abs(totalViewersCount - lastViewersCount) < 10L) {
                    totalViewersCount = lastViewersCount
                } else {
                    lastViewersCount = totalViewersCount
                }
                mutableLongStateOf(totalViewersCount)
            }

            val acceptCampaignResponse =
                campaignActionsViewModel.acceptCampaignResponse.collectAsStateLifecycleAware(Resource.Empty).value
            // This value is passed below, cast to String?, as acceptCampaignIdInProgress.
            val clickedCampaignId = acceptCampaignResponse.toLoadingData()

            // This check runs during composition, so it repeats on every recomposition while the
            // response stays Success or ErrorUIText. Both of those branches call resetData.
            when (acceptCampaignResponse) {
                is Resource.Success -> {
                    campaignActionsViewModel.resetData()
                    sheet.dismiss()
                }

                is Resource.ErrorUIText -> {
                    // Network errors skip the error callback, but the response is still reset.
                    if (!acceptCampaignResponse.uiText.isNetworkError()) {
                        showAcceptAdErrorSheet()
                    }
                    campaignActionsViewModel.resetData()
                }

                else -> {}
            }

            // Only a non-empty list gets the LazyColumn. The nested-scroll connection lets the
            // list scroll together with the hosting bottom sheet.
            if (list.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .fillMaxSize(),
                    content = CampaignListLazyContent(
                        campaignList = list,
                        eligibleCampaignsSortBy = campaignsSortBy,
                        viewModel = viewModel,
                        acceptCampaignIdInProgress = clickedCampaignId as String?,
                        totalViewersCount = totalViewersCountCopy,
                        campaignActionsViewModel = campaignActionsViewModel,
                    ),
                )
            } else {
                CampaignsEmptyState(
                    title = stringResource(id = R.string.campaigns_empty_state_title),
                    description = stringResource(id = R.string.campaigns_empty_state_live_desc),
                )
            }
        } else if (streamStatus == StreamStatus.ENDED) {
            CampaignsEmptyState(
                title = stringResource(id = R.string.campaigns_empty_state_title),
                description = stringResource(id = R.string.campaigns_empty_state_post_stream_desc),
            )
        } else {
            // This branch handles every status other than LIVE and ENDED. When no data is loaded,
            // the list falls back to empty and the empty state is shown.
            val list = campaignViewModel.availableCampaignListResponse.value.toData() ?: arrayListOf()
            val sortByOption = campaignViewModel.availableCampaignsSortBy.value

            if (list.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .fillMaxSize(),
                ) {
                    // The terms row comes first and the sort control second, so campaign items
                    // start at the third slot.
                    item(content = ComposableSingletonsCampaignListBottomSheetKt.termsOfServiceItem)

                    item(content = availableCampaignSortItem(sortByOption, campaignViewModel))

                    // One slot per campaign, keyed by its id.
                    items(
                        count = list.size,
                        key = availableCampaignKey({ _, item -> item.id }, list),
                        contentType = availableCampaignContentType(list),
                        itemContent = availableCampaignItemContent(list),
                    )
                }
            } else {
                CampaignsEmptyState(
                    title = stringResource(id = R.string.campaigns_empty_state_title),
                    description = stringResource(id = R.string.campaigns_empty_state_live_desc),
                )
            }
        }
    }
}
