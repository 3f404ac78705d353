/*
 * Builds a no-argument click handler that passes one fixed metric to onCheckChange.
 */
package com.nordavan.callin.ui.room.elements.media.create

import com.nordavan.callin.util.Utility

internal fun DisplayDurationMetricItemClick(
    onCheckChange: (Utility.DisplayDurationMetric) -> Unit,
    item: Utility.DisplayDurationMetric,
): () -> Unit = { onCheckChange(item) }
