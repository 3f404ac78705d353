/*
 * Adapts the fragment's showEndRoomSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class EndRoomSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showEndRoomSheet()
}
