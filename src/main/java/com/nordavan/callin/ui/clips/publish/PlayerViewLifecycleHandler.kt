/*
 * Starts or pauses a PlayerView's player according to the latest lifecycle event held in shared
 * state, which VideoPlayerLifecycleObserver writes.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView

internal class PlayerViewLifecycleHandler(
    private val lifecycleState: MutableState<Lifecycle.Event>,
) : Function1<PlayerView, Unit> {
    override fun invoke(view: PlayerView) {
        val lifecycleEvent = lifecycleState.value
        // Only ON_RESUME and ON_PAUSE act; every other event leaves playback as it is.
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                // When no player is attached to the view, the safe call turns this into a no-op.
                view.player?.play()
            }
            Lifecycle.Event.ON_PAUSE -> {
                view.player?.let {
                    it.pause()
                }
            }
            else -> {}
        }
    }
}
