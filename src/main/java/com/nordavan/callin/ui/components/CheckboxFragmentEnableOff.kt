/*
 * Callback that disables the checkbox by writing false into the shared enabled state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class CheckboxFragmentEnableOff(private val enabled: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        enabled.value = false
    }
}
