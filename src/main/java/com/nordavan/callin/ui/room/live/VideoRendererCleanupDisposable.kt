/*
 * When the effect leaves composition, it first disposes the video sink's visibility tracking and
 * then hands the renderer state and the bound-track state to cleanupVideoTrack.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import io.livekit.android.room.track.video.ComposeVisibility
import io.livekit.android.renderer.TextureViewRenderer

class VideoRendererCleanupDisposable(
    private val videoSinkVisibility: ComposeVisibility,
    private val viewDelegate: MutableState<TextureViewRenderer?>,
    private val boundVideoTrackDelegate: MutableState<*>
) : DisposableEffectResult {
    override fun dispose() {
        videoSinkVisibility.onDispose()
        cleanupVideoTrack(viewDelegate, boundVideoTrackDelegate)
    }
}
