/*
 * Callback that sets the caller's enabled state to false when invoked.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class LinkFragmentEnabledOff(private val enabled: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        enabled.value = false
    }
}
