/*
 * Draws one participant's video tile inside a GridPad cell by delegating everything to
 * VideoParticipantItem.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.util.Utility
import com.touchlane.gridpad.GridPadItemScope
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant

/**
 * Same body as AutoLayoutVideoItemA: it always fills the whole cell and forwards both ratios
 * unchanged.
 */
@Composable
internal fun GridPadItemScope.AutoLayoutVideoItemB(
    userType: Utility.UserType,
    room: Room,
    participant: Participant,
    index: Int,
    showMuteIcon: Boolean,
    showName: Boolean,
    widthRatio: Float,
    heightRatio: Float
) {
    // Only the modifier is fixed here, and the other arguments pass straight through, so any
    // change to how a tile draws belongs in VideoParticipantItem and shows up in
    // AutoLayoutVideoItemA as well.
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
