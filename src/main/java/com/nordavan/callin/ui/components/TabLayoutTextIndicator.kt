package com.nordavan.callin.ui.components

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.nordavan.callin.compose.common.tab.TabDefaults

/**
 * Indicator lambda for the text tab row. It marks the tab whose index is held in
 * [textSelectedTabIndex].
 */
internal fun tabLayoutTextIndicator(
    textSelectedTabIndex: MutableState<Int>
): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    TabDefaults.Indicator(
        tabPositions,
        textSelectedTabIndex.value
    )
}
