/*
 * Opens the display-metric options by setting the shared visibility flag to true.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.runtime.MutableState

private class ShowDisplayMetricOptionsAction(
    private val showDisplayMetricOptions: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDisplayMetricOptions.value = true
    }
}
