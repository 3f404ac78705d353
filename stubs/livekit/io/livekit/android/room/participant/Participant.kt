// Stand-in for the LiveKit Android client's participants (not that client): identity, metadata and
// the published tracks of the local and remote participants, observable through `::property.flow`.
// Enabling a source publishes a track for it the first time and unmutes it after; disabling mutes it.
package io.livekit.android.room.participant

import android.content.Intent
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalScreencastVideoTrack
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flowDelegate
import java.util.UUID

abstract class Participant internal constructor(
    internal val room: Room,
    identity: String?,
    metadata: String?,
) {
    /**
     * Made up here from a random UUID, where the real sid is assigned by the server.
     */
    val sid: String = "PA_" + UUID.randomUUID().toString().replace("-", "").take(12)

    /** When the participant joined, in milliseconds. */
    val joinedAt: Long? = System.currentTimeMillis()

    var identity: String? = identity
        internal set

    var metadata: String? by flowDelegate<Participant, String?>(metadata) { old ->
        room.emit(RoomEvent.ParticipantMetadataChanged(room, this, old))
    }

    var isSpeaking: Boolean by flowDelegate(false)

    /** Audio publications with their tracks. */
    var audioTracks: List<Pair<TrackPublication, Track?>> by flowDelegate(emptyList())
        private set

    /** Video publications with their tracks. */
    var videoTrackMap: List<Pair<TrackPublication, Track?>> by flowDelegate(emptyList())
        private set

    private val publications = LinkedHashMap<Track.Source, TrackPublication>()

    fun getTrackPublication(source: Track.Source): TrackPublication? = publications[source]

    fun isCameraEnabled() = getTrackPublication(Track.Source.CAMERA)?.muted == false

    fun isMicrophoneEnabled() = getTrackPublication(Track.Source.MICROPHONE)?.muted == false

    fun isScreenShareEnabled() = getTrackPublication(Track.Source.SCREEN_SHARE)?.muted == false

    fun setSourceEnabled(source: Track.Source, enabled: Boolean) {
        val publication = publications[source]
        if (publication == null) {
            if (enabled) publish(createTrack(source), source)
        } else if (publication.muted == enabled) {
            publication.muted = !enabled
            publication.track?.enabled = enabled
            room.emit(
                if (enabled) RoomEvent.TrackUnmuted(room, publication, this)
                else RoomEvent.TrackMuted(room, publication, this)
            )
        }
    }

    protected open fun createTrack(source: Track.Source): Track =
        if (source == Track.Source.MICROPHONE) Track(source.name.lowercase()) else VideoTrack(source.name.lowercase())

    internal fun publish(track: Track, source: Track.Source) {
        publications[source]?.let { unpublish(it) }
        val publication = TrackPublication(track, source, this)
        publications[source] = publication
        updateTrackLists()
        room.emit(RoomEvent.TrackPublished(room, publication, this))
        if (this is RemoteParticipant) room.emit(RoomEvent.TrackSubscribed(room, publication, this))
    }

    internal fun unpublish(publication: TrackPublication) {
        if (publications.remove(publication.source) == null) return
        updateTrackLists()
        if (this is RemoteParticipant) room.emit(RoomEvent.TrackUnsubscribed(room, publication, this))
        room.emit(RoomEvent.TrackUnpublished(room, publication, this))
    }

    internal fun unpublishAll() = publications.values.toList().forEach { it.track?.stop(); unpublish(it) }

    private fun updateTrackLists() {
        val (audio, video) = publications.values.partition { it.source == Track.Source.MICROPHONE }
        audioTracks = audio.map { it to it.track }
        videoTrackMap = video.map { it to it.track }
    }
}

class LocalParticipant internal constructor(room: Room) : Participant(room, null, null) {

    /**
     * Runs synchronously and returns nothing here, unlike the real client's setCameraEnabled and
     * setMicrophoneEnabled, which are suspend functions that return a Boolean.
     */
    fun setCameraEnabled(enabled: Boolean) = setSourceEnabled(Track.Source.CAMERA, enabled)

    fun setMicrophoneEnabled(enabled: Boolean) = setSourceEnabled(Track.Source.MICROPHONE, enabled)

    fun createScreencastTrack(name: String = "screen", mediaProjectionPermissionResultData: Intent) =
        LocalScreencastVideoTrack(name, mediaProjectionPermissionResultData)

    /**
     * Runs synchronously here, unlike the real client's suspend publishVideoTrack, which also
     * takes publish options.
     */
    fun publishVideoTrack(track: LocalVideoTrack) =
        publish(track, if (track is LocalScreencastVideoTrack) Track.Source.SCREEN_SHARE else Track.Source.CAMERA)

    fun unpublishTrack(track: Track) {
        // Unlike the real client, whose unpublishTrack stops the track by default, this stub
        // leaves the track running.
        audioTracks.plus(videoTrackMap).firstOrNull { it.second === track }?.let { unpublish(it.first) }
    }

    override fun createTrack(source: Track.Source): Track =
        if (source == Track.Source.CAMERA) LocalVideoTrack("camera", LocalVideoTrackOptions()) else super.createTrack(source)
}

class RemoteParticipant internal constructor(room: Room, identity: String, metadata: String?) :
    Participant(room, identity, metadata)
