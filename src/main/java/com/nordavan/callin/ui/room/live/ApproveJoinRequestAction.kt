/*
 * Approves a join request through the view model, then dismisses the snackbar that is currently
 * shown.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.material3.SnackbarHostState
import com.nordavan.callin.fragment.JoinRequestItem

internal class ApproveJoinRequestAction(
    private val viewModel: LiveRoomViewModel,
    private val snackbarHostState: SnackbarHostState
) : (JoinRequestItem) -> Unit {
    override fun invoke(joinRequestItem: JoinRequestItem) {
        viewModel.approveJoinRequest(joinRequestItem)
        // When no snackbar is showing, currentSnackbarData is null and nothing is dismissed.
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
