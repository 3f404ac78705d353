/*
 * Splits each participant list update into the screen sharer, the caller and ordinary
 * participants. It sorts the ordinary participants through the view model and stores that order.
 * When the local user is host of a known room, it also passes the order to
 * updateParticipantSortOrder.
 */
package com.nordavan.callin.ui.room.live

import android.util.Log
import com.nordavan.callin.util.Utility.UserType
import com.nordavan.callin.util.toJSONObjectOrNull
import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.flow.FlowCollector

internal class LiveRoomViewModelObserveParticipantsCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<List<Participant>> {

    override suspend fun emit(value: List<Participant>) {
        val screenSharing = value.firstOrNull { it.isScreenShareEnabled() }
        viewModel.setParticipantWithScreenSharing(screenSharing)
        // The caller is kept apart from the regular participant list.
        val newParticipants = value.filter { !isCaller(it) }
        // Only the first caller is kept, and later callers are left out of both lists; for
        // example, [A caller, B, C sharing] gives sharer C, caller A and a sort of [B, C].
        val caller = value.firstOrNull {
            isCaller(it)
        }
        viewModel.setCallerParticipant(caller)
        val sortedParticipants = viewModel.sortParticipants(newParticipants)
        val roomId = viewModel.liveRoomId
        if (
            viewModel.userType.value == UserType.HOST &&
            roomId != null
        )  {
            viewModel.updateParticipantSortOrder(
                roomId, sortedParticipants
            )
        }
        viewModel.setParticipantSortOrder(sortedParticipants, false)
        Log.d(viewModel.TAG, "participants ${newParticipants.size}}")
    }

    /**
     * Null metadata becomes "{}" and malformed JSON parses to null, so both count as not a caller.
     */
    private fun isCaller(participant: Participant): Boolean =
        (participant.metadata ?: "{}").toJSONObjectOrNull()?.optBoolean("isCaller") ?: false
}
