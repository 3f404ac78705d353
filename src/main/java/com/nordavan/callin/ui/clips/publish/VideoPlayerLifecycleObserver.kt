/*
 * Copies each lifecycle event it receives into shared MutableState, the same state
 * PlayerViewLifecycleHandler reads to play or pause.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class VideoPlayerLifecycleObserver(
    private val lifecycleState: MutableState<Lifecycle.Event>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only the latest event is kept; each new event overwrites the previous one.
        lifecycleState.value = event
    }
}
