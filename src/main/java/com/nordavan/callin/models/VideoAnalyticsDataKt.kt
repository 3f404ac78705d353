/*
 * Turns a VideoAnalyticsItem into VideoAnalyticsData by copying the platform fields and converting
 * each stat fragment, keeping their order.
 */
package com.nordavan.callin.models

import com.nordavan.callin.fragment.VideoAnalyticsItem

fun VideoAnalyticsItem.toVideoAnalyticsData() = VideoAnalyticsData(
    platformData = PlatformData(
        id = this.platform.id,
        name = this.platform.name,
        icon = this.platform.icon,
    ),
    stats = this.stats.map {
        it.fragments.videoAnalyticsStatItem.toVideoAnalyticsStatData()
    },
)
