/*
 * Mirrors ExoPlayer callbacks into Compose state: the playing flag on every change, and the
 * content length in whole seconds once the player is ready.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

internal class VideoPlayerListener(
    private val isPlayingState: MutableState<Boolean>,
    private val exoPlayer: ExoPlayer,
    private val durationInSecState: MutableLongState
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isPlayingState.value = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                // contentDuration is in milliseconds and is negative (C.TIME_UNSET) while unknown,
                // so an unknown or zero length leaves the previous value in place.
                if (exoPlayer.contentDuration > 0) {
                    // Integer division drops the remainder, so 12,750 ms is stored as 12 seconds.
                    durationInSecState.longValue = exoPlayer.contentDuration / 1000
                }
            }
        }
    }
}
