/*
 * Checkbox change callback that copies each new checked value it receives into the shared state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class CheckboxFragmentCheckedChange(private val checked: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        checked.value = it
    }
}
