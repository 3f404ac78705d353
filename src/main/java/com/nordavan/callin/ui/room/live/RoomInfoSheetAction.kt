/*
 * Adapts the fragment's showRoomInfoSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class RoomInfoSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showRoomInfoSheet()
}
