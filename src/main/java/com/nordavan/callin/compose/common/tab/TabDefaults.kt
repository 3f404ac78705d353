/*
 * Draws the underline indicator for a tab row, a 2 dp bar moved to the selected tab's measured
 * position. The two variants differ only in color: theme onBackground or primary.
 */
package com.nordavan.callin.compose.common.tab

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.theme.CallinTheme

object TabDefaults {

    @Composable
    fun Indicator(
        tabPositions: List<TabPosition>,
        selectedTabIndex: Int
    ) {
        // An index at or past the list size draws nothing rather than failing the lookup below;
        // with three positions, index 3 shows no bar.
        if (selectedTabIndex < tabPositions.size) {
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) {
                    // with(TabRowDefaults) brings tabIndicatorOffset into scope, which matches the
                    // bar to the selected tab's offset and width.
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                },
                height = 2.dp,
                color = CallinTheme.colors.onBackground
            )
        }
    }

    @Composable
    fun IndicatorPrimary(
        tabPositions: List<TabPosition>,
        selectedTabIndex: Int
    ) {
        if (selectedTabIndex < tabPositions.size) {
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) {
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                },
                height = 2.dp,
                color = CallinTheme.colors.primary
            )
        }
    }
}
