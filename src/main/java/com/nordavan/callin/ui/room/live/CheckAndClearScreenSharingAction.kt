/*
 * Forwards each participant to the view model's checkAndClearParticipantWithScreenSharing,
 * packaged as a reusable callback object.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.participant.Participant

private class CheckAndClearScreenSharingAction(
    private val viewModel: LiveRoomViewModel
) : (Participant) -> Unit {
    override fun invoke(participant: Participant) {
        viewModel.checkAndClearParticipantWithScreenSharing(participant)
    }
}
