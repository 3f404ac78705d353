/*
 * Builds the lazy list item that shows the sort-option selector for available campaigns. It
 * displays the option it is given and passes each new choice to the view model.
 */
package com.nordavan.callin.ui.campaign

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Utility

/**
 * The shown option is captured when this is called, so the selector only shows a new choice after
 * the caller rebuilds the item with the updated value from the view model.
 */
internal fun CampaignSortItem(
    availableCampaignsSortBy: Utility.CampaignSortingOptions,
    viewModel: CampaignViewModel
): @Composable LazyItemScope.() -> Unit = {
    CampaignSortLayout(
        modifier = Modifier
            .padding(
                start = CallinTheme.dimensions.paddingLarge,
                top = CallinTheme.dimensions.paddingLarge,
                end = CallinTheme.dimensions.paddingLarge
            ),
        showMinViewerOption = true,
        selectedOption = availableCampaignsSortBy,
        onSelectionChange = { sortSelected ->
            viewModel.setAvailableCampaignsSortBy(sortSelected)
        }
    )
}
