/*
 * Opens the live room options sheet with room data built from the room item in the view model's
 * current room response.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.models.createRoomData

class ShowLiveRoomOptionsAction(
    private val viewModel: LiveRoomViewModel,
    private val showLiveRoomOptionsSheet: (RoomData) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val resource: Resource<RoomItem> = viewModel.liveRoomResponse.value
        // When toData yields null, nothing is shown and the sheet lambda is never called.
        resource.toData()?.let { roomItem ->
            showLiveRoomOptionsSheet(roomItem.createRoomData())
        }
    }
}
