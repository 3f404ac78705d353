/*
 * Builds the header item for the available-campaigns list: a sort selector that shows the chosen
 * option, includes the minimum-viewer option, and passes each new choice to the CampaignViewModel.
 */
package com.nordavan.callin.ui.campaigns

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.ui.campaign.CampaignSortLayout
import com.nordavan.callin.ui.campaign.CampaignViewModel
import com.nordavan.callin.util.Utility

/**
 * The selected option is captured when this lambda is built, so the header shows a new choice only
 * after the caller builds the lambda again with the updated value.
 */
internal fun availableCampaignSortItem(
    availableCampaignsSortBy: Utility.CampaignSortingOptions,
    campaignViewModel: CampaignViewModel
): @Composable (LazyItemScope.() -> Unit) = {
    CampaignSortLayout(
        modifier =
            Modifier.padding(
                start = CallinTheme.dimensions.paddingLarge,
                top = CallinTheme.dimensions.paddingLarge,
                end = CallinTheme.dimensions.paddingLarge,
            ),
        showMinViewerOption = true,
        selectedOption = availableCampaignsSortBy,
        onSelectionChange = {
            campaignViewModel.setAvailableCampaignsSortBy(it)
        }
    )
}
