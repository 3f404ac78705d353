/*
 * Forwards the given RoomData to the fragment's showLiveRoomOptionsSheet method as a one-argument
 * callback.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.models.RoomData

internal class LiveRoomOptionsSheetAction(
    private val fragment: LiveRoomFragment,
) : (RoomData) -> Unit {
    override fun invoke(it: RoomData) = fragment.showLiveRoomOptionsSheet(it)
}
