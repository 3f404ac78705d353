/*
 * Callback that sets the caller's enabled state to true when invoked.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class LinkFragmentEnabledOn(private val enabled: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        enabled.value = true
    }
}
