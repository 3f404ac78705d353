/*
 * Adapts the participant actions view model into a no-argument callback. Each call clears that
 * view model's error text, not the live room view model's.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel

class ClearParticipantErrorAction(
    private val participantActionsViewModel: ParticipantActionsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        participantActionsViewModel.clearErrorUiText()
    }
}
