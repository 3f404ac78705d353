/*
 * Copies a stat fragment's name and value into VideoAnalyticsStatData.
 */
package com.nordavan.callin.models

import com.nordavan.callin.fragment.VideoAnalyticsStatItem

fun VideoAnalyticsStatItem.toVideoAnalyticsStatData() = VideoAnalyticsStatData(
    name = this.name,
    value = this.value,
)
