/*
 * An effect result whose dispose does nothing, for effects that need no cleanup.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.runtime.DisposableEffectResult

class VideoRendererEmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
