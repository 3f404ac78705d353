/*
 * Fills the eligible-campaigns lazy column when invoked with a LazyListScope, adding a
 * terms-of-service item, a sort header, then one card per campaign. Sort changes go to
 * CampaignListViewModel and accepts go to CampaignActionsViewModel, while the captured in-progress
 * id and viewer-count state decide each card's loading and count.
 */
package com.nordavan.callin.ui.campaigns

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.ui.campaign.CampaignSortLayout
import com.nordavan.callin.util.Utility

/**
 * Implementing Function1 lets an instance be passed where a LazyListScope.() -> Unit content block
 * is expected.
 */
internal class CampaignListLazyContent(
    private val campaignList: List<RACCampaignItem>,
    private val eligibleCampaignsSortBy: Utility.CampaignSortingOptions,
    private val viewModel: CampaignListViewModel,
    private val acceptCampaignIdInProgress: String?,
    private val totalViewersCount: MutableLongState,
    private val campaignActionsViewModel: CampaignActionsViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Items appear in call order, so the terms item sits above the sort header and campaigns.
        lazyColumn.item(content = ComposableSingletonsCampaignListBottomSheetKt.termsOfServiceItem)

        lazyColumn.item {
            CampaignSortLayout(
                modifier =
                    Modifier.padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        top = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge,
                    ),
                showMinViewerOption = false,
                selectedOption = eligibleCampaignsSortBy,
                onSelectionChange = { viewModel.setEligibleCampaignsSortBy(it) },
            )
        }

        // The campaign is read again by position, leaving the second parameter unused, and with no
        // key the items are tracked by position.
        lazyColumn.itemsIndexed(campaignList) { position: Int, _: RACCampaignItem ->
            val campaignItem = campaignList[position]

            // Only campaigns with eligible billing are shown in this list
            if (campaignItem.billing.fragments.rACEligibleCampaignBillingItem == null) {
                return@itemsIndexed
            }

            // Only the card whose id equals acceptCampaignIdInProgress shows a loading button.
            CampaignItemLayout(
                modifier =
                    Modifier
                        .padding(
                            horizontal = CallinTheme.dimensions.paddingLarge,
                            vertical = CallinTheme.dimensions.paddingSmall,
                        )
                        .fillMaxWidth(),
                isEligible = true,
                campaignItem = campaignItem,
                totalViewersCount = totalViewersCount.value,
                showButtonLoading = acceptCampaignIdInProgress == campaignItem.id,
                onAccept = { item: RACCampaignItem ->
                    campaignActionsViewModel.acceptCampaign(
                        id = item.id,
                    )
                },
            )
        }
    }
}
