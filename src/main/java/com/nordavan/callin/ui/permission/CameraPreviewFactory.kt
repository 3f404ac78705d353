/*
 * Factory for AndroidView that ignores the Context and returns the same existing view on every
 * call.
 */
package com.nordavan.callin.ui.permission

import android.content.Context
import android.view.View

class CameraPreviewFactory(
    private val cameraPreviewLayout: View
) : (Context) -> View {
    override fun invoke(it: Context): View {
        return cameraPreviewLayout
    }
}
