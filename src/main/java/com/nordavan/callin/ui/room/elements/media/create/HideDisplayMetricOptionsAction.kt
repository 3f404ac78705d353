/*
 * Closes the display-metric options by setting the shared visibility flag to false.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.runtime.MutableState

private class HideDisplayMetricOptionsAction(
    private val showDisplayMetricOptions: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDisplayMetricOptions.value = false
    }
}
