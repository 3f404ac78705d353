package com.nordavan.callin.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.nordavan.callin.compose.common.tab.TabItem

/**
 * Content lambda of the icon tab row: one tab item per icon resource in [iconTabList], the one at
 * [iconSelectedTabIndex] shown as selected.
 */
internal fun tabLayoutIconTabs(
    iconTabList: List<Int>,
    iconSelectedTabIndex: MutableState<Int>
): @Composable () -> Unit = {
    iconTabList.forEachIndexed { index, tabIcon ->
        TabItem(
            null,
            tabIcon,
            iconSelectedTabIndex.value == index,
            remember(iconSelectedTabIndex, index) {
                // Keyed on the state and index, so the action object survives recompositions and
                // TabItem gets an unchanged click argument; a different state object yields a
                // fresh action.
                TabLayoutIconSelectAction(
                    index,
                    iconSelectedTabIndex
                )
            }
        )
    }
}
