/*
 * Passes a chosen Utility.DisplayDurationMetric to the view model's setDisplayDurationMetric, so
 * the setter can be handed around as a plain function value.
 */
package com.nordavan.callin.ui.room.elements.media.create

import com.nordavan.callin.util.Utility

internal class AddStudioMediaLayoutDisplayDurationMetricAction(
    private val viewModel: AddCanvasMediaViewModel,
) : (Utility.DisplayDurationMetric) -> Unit {
    override fun invoke(metric: Utility.DisplayDurationMetric) {
        viewModel.setDisplayDurationMetric(metric)
    }
}
