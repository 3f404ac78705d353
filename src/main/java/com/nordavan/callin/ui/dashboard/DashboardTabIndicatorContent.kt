/*
 * Draws the primary tab indicator under the selected dashboard tab. The tab index is the enum's
 * ordinal, so the order of DashboardListType must match the order in which the tabs are laid out.
 */
package com.nordavan.callin.ui.dashboard

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import com.nordavan.callin.compose.common.tab.TabDefaults

internal class DashboardTabIndicatorContent(
    private val selectedTabType: DashboardListType,
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        TabDefaults.IndicatorPrimary(
            tabPositions,
            selectedTabType.ordinal,
        )
    }
}
