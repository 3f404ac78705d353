// Stand-in for the LiveKit Android client's view visibility tracker (not that client): with no
// media, a view's visibility changes nothing, so disposing it has nothing to stop.
package io.livekit.android.room.track.video

class ComposeVisibility {
    fun onDispose() {}
}
