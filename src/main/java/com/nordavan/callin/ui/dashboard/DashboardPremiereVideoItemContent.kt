/*
 * Renders one premiere video entry of a lazy list by handing its captured room, stream status,
 * duration and remove callback to PremiereVideoItem. The end-room progress flag is true only while
 * the delete response is loading.
 */
package com.nordavan.callin.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.type.StreamStatus

internal class DashboardPremiereVideoItemContent(
    private val room: RoomItem,
    private val streamStatus: StreamStatus?,
    private val streamingDuration: String?,
    private val deleteRoomResponse: Resource<Boolean>,
    private val showRemovePremiereVideoSheet: () -> Unit,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        scope: LazyItemScope,
    ) {
        PremiereVideoItem(
            room = room,
            streamStatus = streamStatus,
            streamingDuration = streamingDuration,
            endRoomInProgress = deleteRoomResponse.isLoading(),
            showRemovePremiereVideoSheet = showRemovePremiereVideoSheet,
        )
    }
}
