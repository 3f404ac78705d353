/*
 * A click callback that takes a video URL and navigates from the dashboard to the publish-clip
 * screen, passing that URL together with the stored item's id.
 */
package com.nordavan.callin.ui.dashboard

import androidx.navigation.NavController
import com.nordavan.callin.fragment.VideoItem

internal class DashboardPublishClipClick(
    private val navController: NavController,
    private val item: VideoItem
) : Function1<String, Unit> {

    override fun invoke(videoUrl: String) {
        navController.navigate(
            DashboardFragmentDirections
                .actionDashboardFragmentToPublishClipFragment(videoUrl, item.id)
        )
    }
}
