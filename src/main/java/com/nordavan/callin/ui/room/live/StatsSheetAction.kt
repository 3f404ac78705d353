/*
 * Adapts the fragment's showStatsSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class StatsSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showStatsSheet()
}
