/*
 * Works as a map operator: collecting this flow collects the source flow of participant maps and
 * reshapes each map into a participant list, taking the local participant from the given room.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveRoomViewModelSetParticipantsFlowMap(
    private val source: Flow<Map<String, RemoteParticipant>>,
    private val room: Room
) : Flow<List<Participant>> {

    override suspend fun collect(collector: FlowCollector<List<Participant>>) {
        // A new wrapping collector is built for each collect call, so each subscriber gets its own
        // downstream.
        source.collect(LiveRoomViewModelSetParticipantsFlowCollector(collector, room))
    }
}
