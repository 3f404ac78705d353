// Stand-in for the LiveKit Android client's room events (not that client): the events the app
// handles, delivered through Room.events.
package io.livekit.android.events

import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.TrackPublication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** A room's event stream: collect it directly or through its events flow. */
class EventListenable<T> internal constructor(val events: SharedFlow<T>) : Flow<T> by events

/**
 * Only four of the real client's reasons, which also include values such as DUPLICATE_IDENTITY and
 * SERVER_SHUTDOWN.
 */
enum class DisconnectReason {
    UNKNOWN_REASON,
    CLIENT_INITIATED,
    PARTICIPANT_REMOVED,
    ROOM_DELETED,
}

/**
 * Only the events the app handles, so a when that is exhaustive here need not be exhaustive
 * against the real client's events.
 */
sealed class RoomEvent(val room: Room) {
    class FailedToConnect(room: Room, val error: Throwable) : RoomEvent(room)

    /** Follows a dropped connection; with no network here, nothing drops. */
    class Reconnected(room: Room) : RoomEvent(room)

    class Disconnected(room: Room, val error: Exception?, val reason: DisconnectReason) : RoomEvent(room)

    class ParticipantConnected(room: Room, val participant: RemoteParticipant) : RoomEvent(room)

    class ParticipantMetadataChanged(room: Room, val participant: Participant, val prevMetadata: String?) : RoomEvent(room)

    class TrackPublished(room: Room, val publication: TrackPublication, val participant: Participant) : RoomEvent(room)

    class TrackUnpublished(room: Room, val publication: TrackPublication, val participant: Participant) : RoomEvent(room)

    class TrackSubscribed(room: Room, val publication: TrackPublication, val participant: RemoteParticipant) : RoomEvent(room)

    class TrackUnsubscribed(room: Room, val publication: TrackPublication, val participant: RemoteParticipant) : RoomEvent(room)

    class TrackMuted(room: Room, val publication: TrackPublication, val participant: Participant) : RoomEvent(room)

    class TrackUnmuted(room: Room, val publication: TrackPublication, val participant: Participant) : RoomEvent(room)
}
