/*
 * Renders the join-requests snackbar and wires its approve, reject, dismiss and waiting-room
 * callbacks to one shared snackbar host state. Every one of these callbacks closes the visible
 * snackbar. The participant count comes from the list captured at construction, so it reflects
 * that snapshot.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nordavan.callin.compose.common.snackbar.SnackBarInfo
import com.nordavan.callin.fragment.JoinRequestItem
import io.livekit.android.room.participant.Participant

internal class JoinRequestsSnackbarContent(
    private val participants: List<Participant>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: LiveRoomViewModel,
    private val showParticipantsSheet: () -> Unit
) {
    @Composable
    operator fun invoke(snackbarInfo: SnackBarInfo) {
        // The cast only checks that customData is a List; the element types are not verified until
        // the items are read.
        JoinRequestsSnackbar(
            snackbarInfo.customData as List<JoinRequestItem>,
            participants.size,
            RejectJoinRequestAction(viewModel, snackbarHostState),
            ApproveJoinRequestAction(viewModel, snackbarHostState),
            // Kept across recompositions as long as the host state stays the same
            remember(snackbarHostState) { DismissSnackbarAction(snackbarHostState) },
            WaitingRoomTabAction(
                viewModel,
                showParticipantsSheet,
                snackbarHostState
            )
        )
    }
}
