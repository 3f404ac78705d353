/*
 * Closes the channel options by setting the shared visibility state to false, whatever its current
 * value.
 */
package com.nordavan.callin.ui.template.create

import androidx.compose.runtime.MutableState

private class HideRumbleChannelOptionsAction(
    private val showRumbleChannelOptions: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showRumbleChannelOptions.value = false
    }
}
