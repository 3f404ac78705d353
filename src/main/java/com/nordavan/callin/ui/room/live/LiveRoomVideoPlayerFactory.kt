/*
 * Builds a PlayerView that fills its parent and plays the given ExoPlayer, with its controller
 * hidden and disabled so no playback controls appear.
 */
package com.nordavan.callin.ui.room.live

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

private class LiveRoomVideoPlayerFactory(
    private val context: Context,
    private val exoPlayer: ExoPlayer
) : (Context) -> PlayerView {
    override fun invoke(it: Context): PlayerView {
        // The view is created with the stored context, not with the context passed to invoke.
        return PlayerView(context).apply {
            hideController()
            useController = false
            player = exoPlayer
            // MATCH_PARENT in both directions makes the player fill its parent.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
