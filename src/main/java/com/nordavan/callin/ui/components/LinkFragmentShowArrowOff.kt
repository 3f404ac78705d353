/*
 * Callback that hides the arrow by setting the caller's show-arrow flag to false.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class LinkFragmentShowArrowOff(private val showArrow: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showArrow.value = false
    }
}
