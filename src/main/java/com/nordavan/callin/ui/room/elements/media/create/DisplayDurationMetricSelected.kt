/*
 * Handles picking a display-duration metric: it closes the options list by clearing the shared
 * visibility flag, then reports the chosen metric to the caller's callback.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.runtime.MutableState
import com.nordavan.callin.util.Utility

private class DisplayDurationMetricSelected(
    private val onDisplayDurationMetricChange: (Utility.DisplayDurationMetric) -> Unit,
    private val showDisplayMetricOptions: MutableState<Boolean>
) : (Utility.DisplayDurationMetric) -> Unit {
    override fun invoke(it: Utility.DisplayDurationMetric) {
        showDisplayMetricOptions.value = false
        onDisplayDurationMetricChange(it)
    }
}
