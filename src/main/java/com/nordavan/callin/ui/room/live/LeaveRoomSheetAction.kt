/*
 * Adapts the fragment's showLeaveRoomSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class LeaveRoomSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showLeaveRoomSheet()
}
