/*
 * Builds the campaign screen's lazy-list rows. Every build adds a fixed header of title, balance,
 * wallet link, separator and tab row, then the available campaigns or the delivered history,
 * depending on the tab the view model reports. A private lambda captures all inputs and returns a
 * LazyListScope function, and the public extension feeds its own receiver into that function. Each
 * tab receives both a response state and an already extracted list: the response decides whether
 * anything shows, and the list decides between item rows and an empty state.
 */
package com.nordavan.callin.ui.campaign

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.ui.campaigns.CampaignItemLayout
import com.nordavan.callin.util.Utility

/**
 * The lambda takes its eight inputs in this exact order and closes over them; nothing is added to
 * a list until the returned function is invoked with a scope.
 */
private val screenContent = {
    viewModel: CampaignViewModel,
    availableCampaignListResponse: Resource<List<RACCampaignItem>>,
    availableCampaignList: List<RACCampaignItem>,
    deliverableListResponse: Resource<List<RACDeliverableItem>>,
    deliverableList: List<RACDeliverableItem>,
    rumbleAccountBalanceInCents: Int,
    context: Context,
    availableCampaignsSortBy: Utility.CampaignSortingOptions ->
        object : Function1<LazyListScope, Unit> {
            // Items are appended to the given scope in call order, so the header rows always come
            // before any tab content.
            override fun invoke(lazyColumn: LazyListScope) {
                lazyColumn.item(content = ComposableSingletonsCampaignFragmentKt.campaignTitle)
                lazyColumn.item(content = RumbleBalanceItem(
                        rumbleAccountBalanceInCents = rumbleAccountBalanceInCents
                    ))
                lazyColumn.item(content = WalletLinkRow(
                        context = context
                    ))
                lazyColumn.item(content = ComposableSingletonsCampaignFragmentKt.tabsSeparator)
                //* Tabs*//*
                val selectedTabType = viewModel.selectedTabType.value
                // The tab is read once while items are being added, so switching tabs only changes
                // the rows below once the list content is built again.
                lazyColumn.item(content = CampaignTabRow(
                        selectedTabType = selectedTabType,
                        viewModel = viewModel
                    ))
                when (selectedTabType) {
                    CampaignListType.AVAILABLE -> {
                        // Only a Resource.Success response adds anything under the tabs; any other
                        // state leaves the list ending at the tab row.
                        if (availableCampaignListResponse is Resource.Success) {
                            // A successful but empty list shows the empty-state item instead of
                            // the sort row, so sorting is offered only when at least one campaign
                            // exists.
                            if (availableCampaignList.isNotEmpty()) {
                                lazyColumn.item(content = CampaignSortItem(
                                        availableCampaignsSortBy = availableCampaignsSortBy,
                                        viewModel = viewModel
                                    ))
                                // The spacer is emitted inside the first item, so a list of three
                                // campaigns gets one top gap above index 0 and none between later
                                // cards.
                                lazyColumn.itemsIndexed(
                                    items = availableCampaignList
                                ) { index, item ->
                                    if (index == 0) {
                                        Spacer(modifier = Modifier.height(CallinTheme.dimensions.paddingDefault))
                                    }
                                    // The arguments are positional, so their order must match
                                    // CampaignItemLayout's parameters; the last one is
                                    // CallinTheme.colors.light outside dark theme and indigo in
                                    // dark theme.
                                    CampaignItemLayout(
                                        Modifier
                                            .padding(
                                                horizontal = CallinTheme.dimensions.paddingLarge,
                                                vertical = CallinTheme.dimensions.paddingSmall
                                            )
                                            .fillMaxWidth(),
                                        false,
                                        item,
                                        null,
                                        false,
                                        null,
                                        if (isSystemInDarkTheme().not()) CallinTheme.colors.light else CallinTheme.colors.indigo
                                    )
                                }
                            } else {
                                lazyColumn.item(content = ComposableSingletonsCampaignFragmentKt.availableCampaignsEmptyState)
                            }
                        }
                    }

                    CampaignListType.HISTORY -> {
                        // History follows the same rules as the available branch but has no sort
                        // row; only a successful deliverable response renders anything.
                        if (deliverableListResponse is Resource.Success) {
                            if (deliverableList.isNotEmpty()) {
                                lazyColumn.itemsIndexed(
                                    items = deliverableList
                                ) { index, item ->
                                    if (index == 0) {
                                        Spacer(modifier = Modifier.height(CallinTheme.dimensions.paddingDefault))
                                    }
                                    PastCampaignItemLayout(
                                        modifier = Modifier
                                            .padding(
                                                horizontal = CallinTheme.dimensions.paddingLarge,
                                                vertical = CallinTheme.dimensions.paddingSmall
                                            )
                                            .fillMaxWidth(),
                                        item = item
                                    )
                                }
                            } else {
                                // Shown only when the history response succeeded with zero
                                // deliverables.
                                lazyColumn.item(content = ComposableSingletonsCampaignFragmentKt.campaignHistoryEmptyState)
                            }
                        }
                    }
                }
            }
        }
}

/**
 * Forwards parameters by position. listState and openCampaignList feed the available tab,
 * earningsListState and earningList feed the history tab, and currentBalanceAmount feeds the
 * balance row; the resulting function is then run on this scope.
 */
internal fun LazyListScope.CampaignScreenContent(
    campaignsViewModel: CampaignViewModel,
    listState: Resource<List<RACCampaignItem>>,
    openCampaignList: List<RACCampaignItem>,
    earningsListState: Resource<List<RACDeliverableItem>>,
    earningList: List<RACDeliverableItem>,
    currentBalanceAmount: Int,
    context: Context,
    selectedSortingOption: Utility.CampaignSortingOptions
) = screenContent(campaignsViewModel, listState, openCampaignList, earningsListState, earningList, currentBalanceAmount, context, selectedSortingOption).invoke(this)
