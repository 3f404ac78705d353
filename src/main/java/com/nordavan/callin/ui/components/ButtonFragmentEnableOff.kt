/*
 * Click callback that disables the button by writing false into the shared enabled state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class ButtonFragmentEnableOff(private val enabled: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        enabled.value = false
    }
}
