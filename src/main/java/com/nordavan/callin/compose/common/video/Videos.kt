/*
 * Lets the user pick a video through the system media picker and reports the choice together with
 * an optional size error. Tapping the MediaPickerLayout launches the PickVisualMedia contract
 * limited to videos. The result callback measures the file in KB through Utility and passes the
 * uri, plus either a formatted error or null, to onVideoSelect. The caller keeps the selection and
 * feeds it back in as videoUri and error.
 */
package com.nordavan.callin.compose.common.video

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.images.MediaPickerLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Constants.MAX_VIDEO_SIZE_IN_KB
import com.nordavan.callin.util.Utility

/**
 * Video picker.
 */
@Composable
fun VideoPicker(
    videoUri: Uri?,
    onVideoSelect: (Uri, String?) -> Unit,
    onVideoRemove: () -> Unit,
    modifier: Modifier,
    error: String? = null,
    @DrawableRes placeholder: Int = R.drawable.ic_add,
    pickerShape: Shape = CallinTheme.shapes.medium,
    maxVideoSizeInKB: Int = MAX_VIDEO_SIZE_IN_KB,
    addContentDescription: String = stringResource(R.string.add_video),
    editContentDescription: String = stringResource(R.string.edit_video),
) {
    val context = LocalContext.current
    // The value formatted into the message uses integer division, so a limit of 25600 KB yields
    // 25, and any limit under 1024 yields 0.
    val fileSizeError = stringResource(
        R.string.file_size_limit_error,
        maxVideoSizeInKB / 1024
    )

    val videoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        uri?.let {
            // A cancelled pick gives a null uri and skips the callback. A file exactly at the
            // limit passes, because only sizes strictly above maxVideoSizeInKB produce the error.
            val sizeError = if (Utility.getFileSizeInKb(context, uri) > maxVideoSizeInKB) {
                fileSizeError
            } else {
                null
            }
            // An oversized uri is still reported, so the caller decides whether to keep or reject
            // it.
            onVideoSelect(uri, sizeError)
        }
    }

    MediaPickerLayout(
        imageModel = videoUri,
        onClick = {
            videoPickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            )
        },
        addContentDescription = addContentDescription,
        editContentDescription = editContentDescription,
        modifier = modifier,
        error = error,
        onRemove = onVideoRemove,
        placeholder = placeholder,
        pickerShape = pickerShape
    )
}
