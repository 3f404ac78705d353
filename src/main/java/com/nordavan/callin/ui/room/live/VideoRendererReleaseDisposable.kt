/*
 * On dispose, releases the renderer held in viewDelegate, if there is one.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import io.livekit.android.renderer.TextureViewRenderer

class VideoRendererReleaseDisposable(
    private val viewDelegate: MutableState<TextureViewRenderer?>
) : DisposableEffectResult {
    override fun dispose() {
        // A null value skips the release, and the state itself is never cleared.
        viewDelegate.value?.release()
    }
}
