package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

/**
 * Click action of an icon tab: stores [index] as the selected icon tab.
 */
internal class TabLayoutIconSelectAction(
    private val index: Int,
    private val iconSelectedTabIndex: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        // Any tab or indicator reading this state recomposes after the write.
        iconSelectedTabIndex.value = index
    }
}
