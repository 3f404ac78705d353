/*
 * Renders one live room entry of a lazy list by handing the captured room state and callbacks to
 * LiveRoomItem. The participant list is read from the live room view model when the item is
 * composed, while every other value is fixed when this object is built. The end-room progress flag
 * comes from the delete response, and the enter-room callback becomes a no-argument action bound
 * to the captured context.
 */
package com.nordavan.callin.ui.dashboard

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility

internal class DashboardLiveRoomItemContent(
    private val room: RoomItem,
    private val userType: Utility.UserType,
    private val liveRoomViewModel: LiveRoomViewModel,
    private val streamStatus: StreamStatus?,
    private val streamingDuration: String?,
    private val deleteRoomResponse: Resource<Boolean>,
    private val rumbleStreamExpired: Boolean,
    private val showLiveRoomOptions: (RoomData) -> Unit,
    private val showEndRoomSheet: () -> Unit,
    private val onEnterRoom: (Context) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LiveRoomItem(
            room = room,
            userType = userType,
            participants = liveRoomViewModel.participantList.value,
            streamStatus = streamStatus,
            streamingDuration = streamingDuration,
            endRoomInProgress = deleteRoomResponse.isLoading(),
            rumbleStreamExpired = rumbleStreamExpired,
            onEnterRoom = DashboardEnterRoomAction(
                onEnterRoom = onEnterRoom,
                context = context,
            ),
            showLiveRoomOptions = showLiveRoomOptions,
            showEndRoomSheet = showEndRoomSheet,
        )
    }
}
