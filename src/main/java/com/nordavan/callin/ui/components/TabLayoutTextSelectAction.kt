package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

/**
 * Click action of a text tab: stores [index] as the selected text tab.
 */
internal class TabLayoutTextSelectAction(
    private val index: Int,
    private val textSelectedTabIndex: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        // Writing the state recomposes the indicator and every tab that reads it.
        textSelectedTabIndex.value = index
    }
}
