/*
 * Supplies the PlayerView for inbox video rows, bound to the shared ExoPlayer with its controller
 * hidden and disabled, filling its parent frame. As a function of Context it fits where a view
 * factory is expected.
 */
package com.nordavan.callin.ui.library

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class InboxVideoPlayerFactory(
    private val context: Context,
    private val exoPlayer: ExoPlayer,
) : (Context) -> PlayerView {
    // The view is built from the captured context, not the one passed in
    override fun invoke(ctx: Context): PlayerView {
        return PlayerView(context).apply {
            this.hideController()
            useController = false
            // Every view from one factory instance shares this player.
            player = exoPlayer
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        }
    }
}
