/*
 * Draws the dashboard's tab row for the tab chosen at construction. The indicator is custom, the
 * divider is empty, and DashboardTabsContent draws the tabs using the view model.
 */
package com.nordavan.callin.ui.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class DashboardTabRowItem(
    private val selectedTabType: DashboardListType,
    private val viewModel: DashboardViewModel
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        TabRow(
            selectedTabIndex = selectedTabType.ordinal,
            modifier = Modifier.Companion.fillMaxWidth(),
            indicator = { tabPositions ->
                DashboardTabIndicatorContent(
                    selectedTabType = selectedTabType
                )(tabPositions)
            },
            divider = {},
        ) {
            DashboardTabsContent(selectedTabType, viewModel)()
        }
    }
}
