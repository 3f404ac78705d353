/*
 * Forwards a participant to the view model's setParticipantWithScreenSharing as a reusable
 * callback object.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.participant.Participant

private class SetScreenSharingParticipantAction(
    private val viewModel: LiveRoomViewModel
) : (Participant) -> Unit {
    override fun invoke(participant: Participant) {
        viewModel.setParticipantWithScreenSharing(participant)
    }
}
