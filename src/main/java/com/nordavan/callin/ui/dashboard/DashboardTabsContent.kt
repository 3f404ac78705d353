/*
 * Emits the dashboard's two tabs, videos then clips, marking the one that equals the selected type
 * and switching the view model's selected tab on click. This order must agree with the
 * DashboardListType ordinals, since the tab indicator uses the ordinal as its position index.
 */
package com.nordavan.callin.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.tab.TabPrimaryItem
import com.nordavan.callin.compose.theme.CallinTheme

internal class DashboardTabsContent(
    private val selectedTabType: DashboardListType,
    private val viewModel: DashboardViewModel,
) {
    @Composable
    operator fun invoke() {
        // Each composition builds new click action objects bound to the same view model.
        TabPrimaryItem(
            text = stringResource(R.string.videos),
            style = CallinTheme.typography.bodyBold,
            selected = selectedTabType == DashboardListType.VIDEOS,
            onClick = DashboardSelectVideosTabAction(viewModel),
        )
        TabPrimaryItem(
            text = stringResource(R.string.clips),
            style = CallinTheme.typography.bodyBold,
            selected = selectedTabType == DashboardListType.CLIPS,
            onClick = DashboardSelectClipsTabAction(viewModel),
        )
    }
}
