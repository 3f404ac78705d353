// Stand-in for the LiveKit Android client's room (not that client): connection state, the local
// participant, the remote participants and the event stream, kept in memory with no media and no
// network. Connecting reads the participant's identity and metadata from the access token.
package io.livekit.android.room

import io.livekit.android.events.DisconnectReason
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.util.flowDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONObject
import java.net.URI
import java.util.Base64

class Room internal constructor() {

    /**
     * Has no RECONNECTING state, unlike the real client's Room.State.
     */
    enum class State { CONNECTING, CONNECTED, DISCONNECTED }

    var state: State by flowDelegate(State.DISCONNECTED)
        private set

    private val eventFlow = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64)
    val events = EventListenable(eventFlow.asSharedFlow())

    val localParticipant = LocalParticipant(this)

    /** Remote participants by identity. */
    var remoteParticipants: Map<String, RemoteParticipant> by flowDelegate(emptyMap())
        private set

    internal fun emit(event: RoomEvent) {
        eventFlow.tryEmit(event)
    }

    /**
     * Checks the server address and the token and joins: a JWT token's claims give the local
     * participant's identity (sub) and metadata; any other token is the identity itself.
     */
    fun connect(url: String, token: String) {
        // Runs synchronously here, unlike the real client's suspend connect, and the token is only
        // decoded locally, where the real client sends it to the server to be checked.
        try {
            require(URI(url).scheme in listOf("ws", "wss", "http", "https")) { "Not a LiveKit server address: $url" }
            require(token.isNotBlank()) { "No access token" }
        } catch (e: Exception) {
            emit(RoomEvent.FailedToConnect(this, e))
            throw e
        }
        state = State.CONNECTING
        val claims = token.split('.').takeIf { it.size == 3 }?.let {
            runCatching { JSONObject(String(Base64.getUrlDecoder().decode(it[1]))) }.getOrNull()
        }
        localParticipant.identity = claims?.optString("sub")?.ifEmpty { null } ?: token
        claims?.optString("metadata")?.ifEmpty { null }?.let { localParticipant.metadata = it }
        state = State.CONNECTED
    }

    /** Leaves the room: local tracks are unpublished and the remote participants are gone. */
    fun disconnect(reason: DisconnectReason = DisconnectReason.CLIENT_INITIATED) {
        if (state == State.DISCONNECTED) return
        localParticipant.unpublishAll()
        remoteParticipants = emptyMap()
        state = State.DISCONNECTED
        emit(RoomEvent.Disconnected(this, null, reason))
    }

    /**
     * Only disconnects here; the real release also frees the room's resources, after which the
     * room cannot be reused.
     */
    fun release() = disconnect()

    // What the LiveKit server does for another peer; the app never calls it. A test plays the
    // server with it, and with setSourceEnabled and metadata on a RemoteParticipant.

    fun addRemoteParticipant(identity: String, metadata: String? = null): RemoteParticipant {
        val participant = RemoteParticipant(this, identity, metadata)
        remoteParticipants = remoteParticipants + (identity to participant)
        emit(RoomEvent.ParticipantConnected(this, participant))
        return participant
    }
}
