/*
 * Builds a PlayerView that plays the given ExoPlayer with no on-screen controls and fills its
 * parent; its Context-to-PlayerView shape fits any caller expecting a view factory.
 */
package com.nordavan.callin.ui.clips.publish

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class PlayerViewFactory(
    private val context: Context,
    private val exoPlayer: ExoPlayer
) : Function1<Context, PlayerView> {
    override fun invoke(it: Context): PlayerView {
        // The view is built from the constructor's context; the Context passed to invoke is not
        // used.
        return PlayerView(context).apply {
            hideController()
            // Hiding the controller first and then turning controller use off keeps controls from
            // appearing on touch.
            useController = false
            player = exoPlayer
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
