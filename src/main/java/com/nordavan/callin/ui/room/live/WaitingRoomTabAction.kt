/*
 * Opens the participants sheet on the waiting-room tab, then dismisses the visible snackbar.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.material3.SnackbarHostState
import com.nordavan.callin.ui.room.live.participants.ParticipantsTabsListType

internal class WaitingRoomTabAction(
    private val viewModel: LiveRoomViewModel,
    private val showParticipantsSheet: () -> Unit,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The tab is selected before the sheet is shown, so the sheet opens already on the waiting
        // room.
        viewModel.setSelectedParticipantsTabType(ParticipantsTabsListType.WAITING_ROOM)
        showParticipantsSheet()
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
