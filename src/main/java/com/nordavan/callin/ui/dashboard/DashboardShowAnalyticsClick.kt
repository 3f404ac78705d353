/*
 * A click callback that converts each stored analytic into analytics data and passes the whole
 * list to the analytics-sheet callback.
 */
package com.nordavan.callin.ui.dashboard

import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.models.VideoAnalyticsData
import com.nordavan.callin.models.toVideoAnalyticsData

internal class DashboardShowAnalyticsClick(
    private val showVideoAnalyticsSheet: (List<VideoAnalyticsData>) -> Unit,
    private val analytics: List<VideoItem.Analytic>
) : Function0<Unit> {

    override fun invoke() {
        showVideoAnalyticsSheet(
            analytics.map {
                // Mapping keeps the stored order, and an empty analytics list is passed on as an
                // empty list.
                it.fragments.videoAnalyticsItem.toVideoAnalyticsData()
            }
        )
    }
}
