/*
 * Callback that shows the arrow by setting the caller's show-arrow flag to true.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class LinkFragmentShowArrowOn(private val showArrow: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showArrow.value = true
    }
}
