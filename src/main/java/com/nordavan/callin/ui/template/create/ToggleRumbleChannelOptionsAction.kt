/*
 * Sets the options' visibility to the passed flag, so one action both opens and closes them.
 */
package com.nordavan.callin.ui.template.create

import androidx.compose.runtime.MutableState

private class ToggleRumbleChannelOptionsAction(
    private val showRumbleChannelOptions: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        showRumbleChannelOptions.value = show
    }
}
