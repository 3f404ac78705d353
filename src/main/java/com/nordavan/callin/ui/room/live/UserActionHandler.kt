/*
 * Routes a tile's user action for the current live room. A kick opens the sheet with the identity,
 * username and room id, and any other action goes to participantActionsViewModel. While liveRoomId
 * is null, every action is ignored.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.util.Utility.UserAction

private class UserActionHandler(
    private val viewModel: LiveRoomViewModel,
    private val showKickUserSheet: (String, String, String) -> Unit,
    private val participantActionsViewModel: ParticipantActionsViewModel
) : (String, String, UserAction) -> Unit {
    override fun invoke(participantIdentity: String, username: String, userAction: UserAction) {
        val liveRoomId = viewModel.liveRoomId
        // The room id is read once, so both branches use the same value.
        if (liveRoomId != null) {
            if (userAction == UserAction.KICK) {
                showKickUserSheet(participantIdentity, username, liveRoomId)
            } else {
                participantActionsViewModel.userAction(userAction, participantIdentity, liveRoomId)
            }
        }
    }
}
