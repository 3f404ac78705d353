/*
 * Detaches a VideoPlayerListener from the player when the owning effect is disposed, so it stops
 * writing into Compose state.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

internal class VideoPlayerListenerDisposable(
    private val exoPlayer: ExoPlayer,
    private val listener: VideoPlayerListener
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.removeListener(listener)
    }
}
