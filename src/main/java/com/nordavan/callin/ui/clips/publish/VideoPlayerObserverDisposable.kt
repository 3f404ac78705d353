/*
 * Removes a lifecycle observer from its owner when the owning effect is disposed, so later
 * lifecycle events no longer update state.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class VideoPlayerObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
