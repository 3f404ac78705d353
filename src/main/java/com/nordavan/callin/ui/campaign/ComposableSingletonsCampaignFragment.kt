/*
 * Each value is a composable lambda stored once in a singleton object, so callers pass the same
 * instance to lazy-list item slots rather than rebuilding content. All text comes from string
 * resources, and all spacing and styling come from CallinTheme.
 */
package com.nordavan.callin.ui.campaign

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.EmptyStateCard
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.theme.CallinTheme

// Static composable content reused by the campaign screen's lists.
object ComposableSingletonsCampaignFragmentKt {

    /**
     * Padding is applied on every side, so the title sits inset from both the list edges and the
     * following item.
     */
    internal val campaignTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.campaign),
            modifier = Modifier.padding(CallinTheme.dimensions.paddingLarge),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.hero
        )
    }

    /**
     * Only top padding is set, which puts space above the line but none below it.
     */
    internal val tabsSeparator: @Composable LazyItemScope.() -> Unit = {
        Separator(
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge)
        )
    }

    /**
     * It has no LazyItemScope receiver, so it fits a plain composable slot. It passes a bare
     * Modifier, so it adds no spacing.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Separator(modifier = Modifier)
    }

    internal val availableCampaignsEmptyState: @Composable LazyItemScope.() -> Unit = {
        EmptyStateCard(
            title = stringResource(id = R.string.available_campaigns_empty_state_title),
            description = stringResource(id = R.string.available_campaigns_empty_state_desc),
            icon = R.drawable.ic_open_book,
            modifier = Modifier.padding(CallinTheme.dimensions.paddingLarge)
        )
    }

    /**
     * This matches the available-campaigns empty state except for its strings and icon, so layout
     * changes to one usually belong in both.
     */
    internal val campaignHistoryEmptyState: @Composable LazyItemScope.() -> Unit = {
        EmptyStateCard(
            title = stringResource(id = R.string.campaign_history_empty_state_title),
            description = stringResource(id = R.string.campaign_history_empty_state_desc),
            icon = R.drawable.ic_scroll,
            modifier = Modifier.padding(CallinTheme.dimensions.paddingLarge)
        )
    }
}
