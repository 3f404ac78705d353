// Stand-in for the image picker library (com.github.dhaval2404:imagepicker is not served), not that
// library: the builder the app calls makes an intent for ImagePickerActivity, which opens Android's
// own gallery or camera and hands the picked Uri back as the result's data.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {

    companion object {
        /** Result code of a pick that failed; the message is in the result's EXTRA_ERROR. */
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"

        internal const val EXTRA_CAMERA = "extra.camera"
        internal const val EXTRA_MIME_TYPES = "extra.mime_types"
        internal const val EXTRA_CROP_X = "extra.crop_x"
        internal const val EXTRA_CROP_Y = "extra.crop_y"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"

        fun with(fragment: Fragment) = Builder(fragment)
    }

    /**
     * With neither cameraOnly nor galleryOnly called, this stub opens the gallery, where the
     * library first asks the user to choose camera or gallery.
     */
    class Builder(private val fragment: Fragment) {
        private val extras = Intent()

        fun cameraOnly() = apply { extras.putExtra(EXTRA_CAMERA, true) }

        fun galleryOnly() = apply { extras.putExtra(EXTRA_CAMERA, false) }

        /** The picked image is cut to this aspect ratio around its centre. */
        fun crop(x: Float, y: Float) = apply {
            extras.putExtra(EXTRA_CROP_X, x).putExtra(EXTRA_CROP_Y, y)
        }

        /** A larger picked image is scaled down to fit inside width x height. */
        fun maxResultSize(width: Int, height: Int) = apply {
            extras.putExtra(EXTRA_MAX_WIDTH, width).putExtra(EXTRA_MAX_HEIGHT, height)
        }

        fun galleryMimeTypes(mimeTypes: Array<String>) = apply {
            extras.putExtra(EXTRA_MIME_TYPES, mimeTypes)
        }

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(Intent(fragment.requireContext(), ImagePickerActivity::class.java).putExtras(extras))
        }
    }
}
