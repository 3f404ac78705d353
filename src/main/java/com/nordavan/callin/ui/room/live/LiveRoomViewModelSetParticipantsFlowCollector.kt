/*
 * Turns each emitted map of remote participants into one ordered participant list and passes it to
 * the wrapped downstream collector, reading the local participant from the room at each emission.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.flow.FlowCollector

class LiveRoomViewModelSetParticipantsFlowCollector(
    private val collector: FlowCollector<List<Participant>>,
    private val room: Room
) : FlowCollector<Map<String, RemoteParticipant>> {

    override suspend fun emit(value: Map<String, RemoteParticipant>) {
        // local participant first, then remote participants ordered by key
        val participants = mutableListOf<Participant>(room.localParticipant).apply {
            // Keys sort as strings, so keys "b", "a", "c" yield the participants for a, b, c, and
            // mapNotNull drops any key whose lookup gives null.
            val newParticipants = value.keys.sorted().mapNotNull {
                value[it]
            }
            addAll(newParticipants)
        }

        collector.emit(participants.toMutableList())
    }
}
