/*
 * Returns the room's remote participants map, read from the room each time the function is invoked
 * rather than when it is built.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.Room
import io.livekit.android.room.participant.RemoteParticipant

internal class RemoteParticipantsSource(private val room: Room) : () -> Map<String, RemoteParticipant> {

    override fun invoke(): Map<String, RemoteParticipant> {
        return room.remoteParticipants
    }
}
