package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.util.Utility
import com.touchlane.gridpad.GridPadItemScope
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant

/**
 * Always fills the whole grid cell; both ratios pass through unchanged. The tile takes no
 * grid index, so index is not passed on.
 */
@Composable
internal fun GridPadItemScope.AutoLayoutVideoItemA(
    userType: Utility.UserType,
    room: Room,
    participant: Participant,
    index: Int,
    showMuteIcon: Boolean,
    showName: Boolean,
    widthRatio: Float,
    heightRatio: Float
) {
    VideoParticipantItem(
        userType = userType,
        room = room,
        participant = participant,
        modifier = Modifier.fillMaxSize(),
        showMuteIcon = showMuteIcon,
        showName = showName,
        widthRatio = widthRatio,
        heightRatio = heightRatio
    )
}
