/*
 * Lets the user take a photo, pick a gallery image or pick a GIF through the ImagePicker library,
 * then reports the outcome to the caller through the fragment result API. Callers open it with
 * showBottomSheet, which stores a request key and an aspect ratio in the arguments. The Compose
 * layout reads the aspect ratio and wires three buttons to the launcher methods. Every launcher
 * sends its intent through the single imageLauncher, whose callback classifies the outcome and
 * hands it to setResult, which publishes a bundle under the request key and closes the sheet.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.github.dhaval2404.imagepicker.ImagePicker
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeItem
import com.nordavan.callin.util.Constants.MAX_IMAGE_SOUND_SIZE_IN_KB
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickImageGifBottomSheet : Hilt_PickImageGifBottomSheet() {

    /**
     * These keys name the entries of the result bundle that listeners read, and the aspect ratio
     * argument.
     */
    companion object {
        const val ASPECT_RATIO = "aspect_ratio"
        const val SELECTED_URI = "selected_uri"
        const val PICK_IMAGE_GIF_ACTION = "pick_image_gif_action"
        const val ERROR_MESSAGE = "error"

        /**
         * The literal "request_key" must match the key setResult reads back. AspectRatio goes into
         * the bundle and is later read with getParcelable, so it has to stay Parcelable.
         */
        fun newInstance(
            requestKey: String,
            aspectRatio: AspectRatio
        ) = PickImageGifBottomSheet().apply {
            arguments = bundleOf(
                "request_key" to requestKey,
                ASPECT_RATIO to aspectRatio
            )
        }

        /**
         * Shows the sheet and returns the same instance, so the caller can keep a reference to it.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            aspectRatio: AspectRatio,
            tag: String = "PickImageGifBottomSheet"
        ): PickImageGifBottomSheet {
            val newInstance = newInstance(requestKey, aspectRatio)
            newInstance.show(fragmentManager, tag)

            return newInstance
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started. One launcher serves the camera, image and GIF flows.
     */
    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        var error: String? = null
        val action: PickImageGifActions
        // Any result code other than RESULT_OK or ImagePicker.RESULT_ERROR, including a plain
        // cancel, is treated as CANCELLED with a null uri and no message.
        val uri = when (result.resultCode) {
            Activity.RESULT_OK -> {
                val uri = result.data?.data
                val context = context
                when {
                    // RESULT_OK without a data uri is still reported as an error.
                    uri == null -> {
                        action = PickImageGifActions.ERROR
                        error = getString(R.string.generic_error)
                        null
                    }

                    // The size check needs a context. When the files are too large, the uri is
                    // still returned alongside ERROR, so listeners must check the action before
                    // using the uri.
                    context != null -> {
                        val fileSizeInKb = Utility.getFileSizeInKb(context, uri)
                        // Reject files larger than 25 MB
                        if (fileSizeInKb > MAX_IMAGE_SOUND_SIZE_IN_KB) {
                            action = PickImageGifActions.ERROR
                            error = getString(R.string.file_size_limit_error, 25)
                        } else {
                            action = PickImageGifActions.SUCCESS
                        }
                        uri
                    }
                    else -> {
                        // With no context, for example once the fragment is detached, the uri is
                        // passed on but the action is ERROR.
                        action = PickImageGifActions.ERROR
                        error = getString(R.string.generic_error)
                        uri
                    }
                }
            }
            ImagePicker.RESULT_ERROR -> {
                action = PickImageGifActions.ERROR
                error = getString(R.string.generic_error)
                null
            }
            else -> {
                action = PickImageGifActions.CANCELLED
                null
            }
        }

        // The single exit point: every branch above assigns action exactly once before reaching
        // here.
        setResult(action, uri, error)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is discarded and replaced by the Compose view.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // When the argument is missing, the sheet falls back to SIXTEEN_BY_NINE.
            val aspectRatio = arguments?.getParcelable<AspectRatio>(
                ASPECT_RATIO
            ) ?: AspectRatio.SIXTEEN_BY_NINE

            PickImageGifLayout(
                aspectRatio = aspectRatio,
                launchCameraPicker = ::launchCameraPicker,
                launchImagePicker = ::launchImagePicker,
                launchGifPicker = ::launchGifPicker
            )
        }
    }

    /**
     * For example, SIXTEEN_BY_NINE crops to 16:9 and caps the output at 1920x1080, while SQUARE
     * crops to 1:1 and caps it at 1080x1080.
     */
    private fun launchCameraPicker(aspectRatio: AspectRatio) {
        ImagePicker.with(this)
            .cameraOnly()
            .crop(
                getWidthRatio(aspectRatio),
                getHeightRatio(aspectRatio)
            )
            .maxResultSize(
                getWidthMaxSize(aspectRatio),
                getHeightMaxSize(aspectRatio)
            )
            .createIntent {
                imageLauncher.launch(it)
            }
    }

    /**
     * Same crop and size limits as the camera flow, but the source is the gallery.
     */
    private fun launchImagePicker(aspectRatio: AspectRatio) {
        ImagePicker.with(this)
            .galleryOnly()
            .crop(
                getWidthRatio(aspectRatio),
                getHeightRatio(aspectRatio)
            )
            .maxResultSize(
                getWidthMaxSize(aspectRatio),
                getHeightMaxSize(aspectRatio)
            )
            .createIntent {
                imageLauncher.launch(it)
            }
    }

    /**
     * Applies no crop and no size cap, so the animation is not re-encoded here. Only the MIME type
     * filter restricts the selection.
     */
    private fun launchGifPicker() {
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(arrayOf("image/gif"))
            .createIntent {
                imageLauncher.launch(it)
            }
    }

    /**
     * Each of the four mapping functions is an exhaustive when over AspectRatio, so a new enum
     * value will not compile until all four handle it.
     */
    private fun getWidthRatio(aspectRatio: AspectRatio) = when (aspectRatio) {
        AspectRatio.SQUARE -> 1f
        AspectRatio.SIXTEEN_BY_NINE -> 16f
    }

    private fun getHeightRatio(aspectRatio: AspectRatio) = when (aspectRatio) {
        AspectRatio.SQUARE -> 1f
        AspectRatio.SIXTEEN_BY_NINE -> 9f
    }

    private fun getWidthMaxSize(aspectRatio: AspectRatio) = when (aspectRatio) {
        AspectRatio.SQUARE -> 1080
        AspectRatio.SIXTEEN_BY_NINE -> 1920
    }

    private fun getHeightMaxSize(aspectRatio: AspectRatio) = when (aspectRatio) {
        AspectRatio.SQUARE -> 1080
        AspectRatio.SIXTEEN_BY_NINE -> 1080
    }

    /**
     * Each button passes the aspect ratio captured at creation time to its launcher.
     */
    @Composable
    private fun PickImageGifLayout(
        aspectRatio: AspectRatio,
        launchCameraPicker: (AspectRatio) -> Unit,
        launchImagePicker: (AspectRatio) -> Unit,
        launchGifPicker: () -> Unit
    ) = BottomSheetLayout({ dismiss() }, true) {
        // IntrinsicSize.Min height combined with fillMaxHeight on each item makes all three items
        // as tall as the tallest one. The equal weights split the width into thirds.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingDefault
                )
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMedium),
            verticalAlignment = Alignment.Top
        ) {
            SelectMediaTypeItem(
                text = stringResource(id = R.string.camera),
                icon = R.drawable.ic_camera,
                onClick = {
                    launchCameraPicker(aspectRatio)
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f, true)
            )

            SelectMediaTypeItem(
                text = stringResource(id = R.string.image),
                icon = R.drawable.ic_update,
                onClick = {
                    launchImagePicker(aspectRatio)
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f, true)
            )

            SelectMediaTypeItem(
                text = stringResource(id = R.string.gif),
                icon = R.drawable.ic_gif,
                onClick = {
                    launchGifPicker()
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f, true)
            )
        }
    }

    /**
     * When no request key is stored, nothing is published, but the sheet still dismisses. Any
     * listener receives the action enum with a uri and an error message that may each be null.
     */
    private fun setResult(action: PickImageGifActions, uri: Uri?, error: String? = null) {
        arguments?.getString("request_key")?.let {
            setFragmentResult(
                it,
                bundleOf(
                    PICK_IMAGE_GIF_ACTION to action,
                    SELECTED_URI to uri,
                    ERROR_MESSAGE to error
                )
            )
        }
        // Dismissing after every outcome, including cancel, means the sheet never stays open after
        // a picker returns.
        dismiss()
    }
}
