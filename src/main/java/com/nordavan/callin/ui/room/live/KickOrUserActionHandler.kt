/*
 * Routes a participant action within the current live room. A kick opens the kick sheet with the
 * identity, username and room id, while any other action goes straight to the participant-actions
 * view model.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.util.Utility

class KickOrUserActionHandler(
    private val viewModel: LiveRoomViewModel,
    private val showKickUserSheet: (String, String, String) -> Unit,
    private val participantActionsViewModel: ParticipantActionsViewModel
) : (String, String, Utility.UserAction) -> Unit {
    override fun invoke(participantIdentity: String, username: String, userAction: Utility.UserAction) {
        // Without a room id, neither the sheet nor the action runs.
        viewModel.liveRoomId?.let { roomId ->
            if (userAction == Utility.UserAction.KICK) {
                showKickUserSheet(participantIdentity, username, roomId)
            } else {
                participantActionsViewModel.userAction(
                    userAction,
                    participantIdentity,
                    roomId
                )
            }
        }
    }
}
