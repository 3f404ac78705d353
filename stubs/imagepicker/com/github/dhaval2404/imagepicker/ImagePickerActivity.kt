// Stand-in for the image picker library's screen (not that library): a window without UI that opens
// Android's own picker (ACTION_GET_CONTENT with the mime types asked for, or ACTION_IMAGE_CAPTURE),
// cuts and scales the image as asked, and returns its Uri as the result's data; a failure returns
// ImagePicker.RESULT_ERROR with the message in ImagePicker.EXTRA_ERROR.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.File
import kotlin.math.min

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the system picker is already open.
        if (savedInstanceState != null) return
        val picker = if (intent.getBooleanExtra(ImagePicker.EXTRA_CAMERA, false)) {
            // No EXTRA_OUTPUT is passed, so the camera app returns only a small thumbnail in the
            // result's data extra, whereas the library saves the full photo to a file.
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        } else {
            val mimeTypes = intent.getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES) ?: arrayOf("image/*")
            Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeTypes.singleOrNull() ?: "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        try {
            startActivityForResult(picker, 1)
        } catch (e: Exception) {
            finishWithError(e)
        }
    }

    @Deprecated("Activity result of the system picker")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        try {
            val picked = data?.data
            // A camera without an output Uri returns the photo as a Bitmap extra.
            @Suppress("DEPRECATION")
            val photo = data?.extras?.get("data") as? Bitmap
            val uri = when {
                picked != null -> if (fitRequested()) save(fit(decode(picked))) else picked
                photo != null -> save(fit(photo))
                else -> throw IllegalStateException("No image was picked")
            }
            setResult(RESULT_OK, Intent().setData(uri))
            finish()
        } catch (e: Exception) {
            finishWithError(e)
        }
    }

    private fun finishWithError(error: Exception) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, error.message ?: error.toString()))
        finish()
    }

    private fun fitRequested() = intent.hasExtra(ImagePicker.EXTRA_CROP_X) || intent.hasExtra(ImagePicker.EXTRA_MAX_WIDTH)

    private fun decode(uri: Uri): Bitmap =
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalStateException("The picked file is not an image")

    /** Cuts the bitmap to the crop ratio around its centre, then scales it into the maximum size. */
    private fun fit(source: Bitmap): Bitmap {
        var bitmap = source
        val cropX = intent.getFloatExtra(ImagePicker.EXTRA_CROP_X, 0f)
        val cropY = intent.getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0f)
        // The library lets the user crop on a crop screen; this stub cuts the image to the ratio
        // around its centre with no UI.
        if (cropX > 0f && cropY > 0f) {
            val width = min(bitmap.width.toFloat(), bitmap.height * cropX / cropY).toInt().coerceAtLeast(1)
            val height = min(bitmap.height.toFloat(), bitmap.width * cropY / cropX).toInt().coerceAtLeast(1)
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        }
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = min(maxWidth / bitmap.width.toFloat(), maxHeight / bitmap.height.toFloat())
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1),
                true
            )
        }
        return bitmap
    }

    private fun save(bitmap: Bitmap): Uri {
        val file = File(cacheDir, "image_picker_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }
}
