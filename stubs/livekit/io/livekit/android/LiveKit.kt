// Stand-in for the LiveKit Android client (not that client), of the members the app calls.
// io.livekit:livekit-android 2.8.1 is served, but it cannot run here: its rooms and tracks are built
// on native WebRTC (io.github.webrtc-sdk:android-prefixed, whose .so files load only on Android, not
// in Robolectric on the JVM), its audio handling needs com.github.davidliu:audioswitch (not served),
// and it talks to a LiveKit server. This stand-in keeps a room's state, participants and tracks in
// memory, with no media and no network.
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room

object LiveKit {
    /**
     * Context and options are ignored here, unlike the real client, which builds its room from
     * them.
     */
    fun create(appContext: Context, options: RoomOptions = RoomOptions()): Room = Room()
}

/** Media options of the real client; nothing here streams media, so they change nothing. */
data class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
)
