/*
 * Builds a two-tab row, Available and History, as lazy list item content. The selected tab comes
 * from the caller. A tap only asks the view model to switch tabs, and the highlight moves once the
 * caller passes the new CampaignListType back in.
 */
package com.nordavan.callin.ui.campaign

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.tab.TabDefaults
import com.nordavan.callin.compose.common.tab.TabPrimaryItem
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Both the row's selected index and the indicator use the enum ordinal, so AVAILABLE must have
 * ordinal 0 and HISTORY ordinal 1, matching the order the tabs are added below. If either order
 * changes, the indicator sits under the wrong tab while the text highlight, which compares the
 * enum values directly, stays right.
 */
internal fun CampaignTabRow(
    selectedTabType: CampaignListType,
    viewModel: CampaignViewModel
): @Composable LazyItemScope.() -> Unit = {
    TabRow(
        selectedTabIndex = selectedTabType.ordinal,
        modifier = Modifier.fillMaxWidth(),
        indicator = { tabPositions ->
            TabDefaults.IndicatorPrimary(
                tabPositions = tabPositions,
                selectedTabIndex = selectedTabType.ordinal
            )
        },
        // No divider below the tabs.
        divider = {},
        tabs = {
            TabPrimaryItem(
                text = stringResource(id = R.string.available),
                style = CallinTheme.typography.bodyBold,
                selected = selectedTabType == CampaignListType.AVAILABLE,
                onClick = {
                    viewModel.setSelectedTabType(CampaignListType.AVAILABLE)
                }
            )
            TabPrimaryItem(
                text = stringResource(id = R.string.history),
                style = CallinTheme.typography.bodyBold,
                selected = selectedTabType == CampaignListType.HISTORY,
                onClick = {
                    viewModel.setSelectedTabType(CampaignListType.HISTORY)
                }
            )
        }
    )
}
