// Stand-in for the LiveKit Android client's tracks and publications (not that client): no media
// flows through them; they carry the state the app reads (source, muted, enabled, camera position).
package io.livekit.android.room.track

import android.content.Intent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.participant.Participant
import io.livekit.android.util.flowDelegate

open class Track(val name: String) {

    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE }

    var enabled: Boolean = true
        internal set

    fun stop() {
        enabled = false
    }
}

open class VideoTrack(name: String) : Track(name) {
    /** Views showing this track; with no media, nothing is drawn on them. */
    private val renderers = mutableSetOf<TextureViewRenderer>()

    fun addRenderer(renderer: TextureViewRenderer) {
        renderers += renderer
    }

    fun removeRenderer(renderer: TextureViewRenderer) {
        renderers -= renderer
    }
}

enum class CameraPosition { FRONT, BACK }

data class LocalVideoTrackOptions(val position: CameraPosition? = CameraPosition.FRONT)

open class LocalVideoTrack internal constructor(name: String, options: LocalVideoTrackOptions) : VideoTrack(name) {
    var options = options
        private set

    /**
     * Here switching only rewrites options with the new position and ignores null, while LiveKit's
     * switchCamera also moves the camera capturer to the camera at that position.
     */
    fun switchCamera(position: CameraPosition?) {
        if (position != null) options = options.copy(position = position)
    }
}

/** A screen share; there is no screen capture here, so starting it starts nothing. */
class LocalScreencastVideoTrack internal constructor(name: String, val mediaProjectionPermissionResultData: Intent) :
    LocalVideoTrack(name, LocalVideoTrackOptions(position = null)) {

    fun startForegroundService(channelId: String?, channelName: String?) {}

    fun startCapture() {}
}

class TrackPublication internal constructor(val track: Track?, val source: Track.Source, val participant: Participant) {
    var muted: Boolean by flowDelegate(false)
        internal set

    /** A publication is usable once its track is here. */
    val subscribed: Boolean get() = track != null
}
