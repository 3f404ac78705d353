/*
 * A no-argument click callback that hands its stored video item to the edit-sheet callback.
 */
package com.nordavan.callin.ui.dashboard

import com.nordavan.callin.fragment.VideoItem

internal class DashboardEditVideoClick(
    private val showEditVideoSheet: (VideoItem) -> Unit,
    private val item: VideoItem
) : Function0<Unit> {

    override fun invoke() {
        showEditVideoSheet(item)
    }
}
