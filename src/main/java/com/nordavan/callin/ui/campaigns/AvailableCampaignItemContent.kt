/*
 * Builds the per-index content lambda for a lazy list of available campaigns, looking each one up
 * by index in the captured list and drawing it as a display-only card.
 */
package com.nordavan.callin.ui.campaigns

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.RACCampaignItem

internal fun availableCampaignItemContent(items: List<RACCampaignItem>) : @Composable (LazyItemScope.(Int) -> Unit) =  lazyItemContent@{ index: Int ->
    val campaignItem = items[index]

    // Only campaigns with available billing are shown in this list
    if (campaignItem.billing.fragments.rACAvailableCampaignBillingItem == null) {
        // Returning here emits nothing, so that index stays in the list but draws no card.
        return@lazyItemContent
    }

    // With isEligible false and no accept handler or viewer count, the card is shown without an
    // accept action.
    CampaignItemLayout(
        modifier =
            Modifier
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingSmall,
                )
                .fillMaxWidth(),
        isEligible = false,
        campaignItem = campaignItem,
        totalViewersCount = null,
        showButtonLoading = false,
        onAccept = null,
    )
}
