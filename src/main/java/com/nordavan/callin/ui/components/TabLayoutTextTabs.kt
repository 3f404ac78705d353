package com.nordavan.callin.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.nordavan.callin.compose.common.tab.TabItem

/**
 * Content lambda of the text tab row: one tab item per entry of [textTabList], the one at
 * [textSelectedTabIndex] shown as selected.
 */
internal fun tabLayoutTextTabs(
    textTabList: List<String>,
    textSelectedTabIndex: MutableState<Int>
): @Composable () -> Unit = {
    textTabList.forEachIndexed { index, tabName ->
        TabItem(
            tabName,
            null,
            textSelectedTabIndex.value == index,
            remember(textSelectedTabIndex, index) {
                // Keyed on the state and index, so recompositions reuse one action per tab and
                // TabItem gets the same click argument; a new state object yields a fresh action.
                TabLayoutTextSelectAction(
                    index,
                    textSelectedTabIndex
                )
            }
        )
    }
}
