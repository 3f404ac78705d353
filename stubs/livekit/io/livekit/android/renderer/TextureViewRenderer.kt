// Stand-in for the LiveKit Android client's video view (not that client): a plain TextureView, as no
// video frames exist here to draw on it.
package io.livekit.android.renderer

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class TextureViewRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs) {

    /**
     * Empty here; the real one frees its renderer.
     */
    fun release() {}
}
