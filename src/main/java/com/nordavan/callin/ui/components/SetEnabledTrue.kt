/*
 * Invoking this function object writes true into the shared enabled state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class SetEnabledTrue(private val enabled: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {
        enabled.value = true
    }

}
