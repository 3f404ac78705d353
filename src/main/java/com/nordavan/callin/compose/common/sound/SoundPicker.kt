/*
 * Lets the user pick an audio file through a gallery-style picker, checks its size and shows the
 * picked sound with Remove and Edit actions. SoundPicker registers an activity-result launcher and
 * hands it to launchAudioPicker, which builds the picker intent from the bottom sheet. The result
 * comes back into the launcher callback, which reports the URI and any size error to the caller.
 * It then looks up the display name with getAudioFileName, and SelectedSoundItem renders that
 * name. The caller owns the uri and error values, while this code keeps only the shown file name.
 */
package com.nordavan.callin.compose.common.sound

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.github.dhaval2404.imagepicker.ImagePicker
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.text.ErrorText
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet
import com.nordavan.callin.util.Constants.MAX_IMAGE_SOUND_SIZE_IN_KB
import com.nordavan.callin.util.Utility

/**
 * Stateless about the chosen sound: the caller must feed the uri and error values reported through
 * onSoundSelect back in, or the UI will not change after a pick.
 */
@Composable
fun SoundPicker(
    sheet: AddCanvasMediaBottomSheet,
    uri: Uri?,
    onSoundSelect: (audioUri: Uri, error: String?) -> Unit,
    onSoundRemove: () -> Unit,
    modifier: Modifier,
    error: String? = null,
    pickerShape: Shape = CallinTheme.shapes.medium,
    pickerHeight: Dp = 50.dp,
    addButtonText: String = stringResource(id = R.string.add_sound),
    addContentDescription: String = stringResource(id = R.string.add_sound),
    editContentDescription: String = stringResource(id = R.string.edit_sound)
) {
    // Resolved here during composition, because the result callback runs outside composition and
    // cannot call stringResource itself.
    val fileSizeError = stringResource(
        id = R.string.file_size_limit_error,
        25
    )

    // Held only for this composition and starts as null. A uri supplied from outside therefore
    // shows the "Unknown Audio" fallback until the user picks a file here.
    var selectedSoundName by remember { mutableStateOf<String?>(null) }

    // Launcher for the gallery
    val audioLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled picker, a missing Intent or a detached sheet with no context all end
            // here silently, with no callback.
            result.data?.data?.let { selectedUri ->
                sheet.context?.let { context ->
                    // 25 MB limit, size measured in KB
                    val error = if (Utility.getFileSizeInKb(context, selectedUri) > MAX_IMAGE_SOUND_SIZE_IN_KB) {
                        // The comparison is strictly greater, so a file exactly at the limit
                        // passes with a null error.
                        fileSizeError
                    } else null

                    // The URI is reported even when it is too large. The error string goes along
                    // with it, so the caller decides whether to keep the file.
                    onSoundSelect(selectedUri, error)
                    selectedSoundName = getAudioFileName(selectedUri, sheet)
                }
            }
        }
    }

    // Shared by the box tap, the Add button and the Edit button, so every route opens the same
    // audio picker.
    fun openPicker() {
        launchAudioPicker(sheet, audioLauncher)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bordered name box appears only once the caller holds a uri. With no sound, only the
        // Add button and any error are drawn.
        if(uri != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(pickerHeight)
                    .clip(pickerShape)
                    .clickable { openPicker() }
                    .clearAndSetSemantics {
                        contentDescription =
                            if (uri == null) addContentDescription else editContentDescription
                    }
                    .border(
                        width = 1.dp,
                        color = if (isSystemInDarkTheme()) {
                            CallinTheme.colors.indigo
                        } else {
                            CallinTheme.colors.ice
                        },
                        shape = CallinTheme.shapes.medium
                    )
            ) {
                SelectedSoundItem(selectedSoundName, uri)
            }
        }

        // Shows the caller's error parameter, not the locally computed one, so the text appears
        // only after the caller stores what onSoundSelect reported.
        error?.let {
            ErrorText(
                error = it,
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingSmall)
            )
        }

        if (uri == null) {
            Button(
                text = addButtonText,
                onClick = { openPicker() },
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingSmall)
                    .fillMaxWidth(),
                buttonType = ButtonType.SECONDARY,
                buttonSize = ButtonSize.MEDIUM
            )
        } else {
            Row(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingDefault)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only signals removal. selectedSoundName is not cleared here, so a later pick
                // overwrites it.
                Button(
                    text = stringResource(id = R.string.remove),
                    onClick = onSoundRemove,
                    modifier = Modifier.weight(1f),
                    buttonType = ButtonType.TERTIARY,
                    buttonSize = ButtonSize.MEDIUM
                )

                Button(
                    text = stringResource(id = R.string.edit),
                    onClick = { openPicker() },
                    modifier = Modifier.weight(1f),
                    buttonType = ButtonType.SECONDARY,
                    buttonSize = ButtonSize.MEDIUM
                )
            }
        }
    }
}

/**
 * Draws nothing inside the padded row when uri is null. The icon and name appear together only
 * when a uri exists.
 */
@Composable
fun SelectedSoundItem(audioName: String?, uri: Uri?) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = CallinTheme.dimensions.paddingDefault,
                vertical = CallinTheme.dimensions.paddingSmall
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        uri?.let {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.ice,
                        shape = CallinTheme.shapes.small
                    )
            ) {
                IconWithResource(
                    icon = R.drawable.icon_musicnote_alt,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    contentDescription = "Music note icon",
                    tint = CallinTheme.colors.onSurface
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The fallback covers only null. An empty name from getAudioFileName renders as empty
            // text.
            Text(
                text = audioName ?: "Unknown Audio",
                style = CallinTheme.typography.miniBold,
                color = if (isSystemInDarkTheme()) {
                    CallinTheme.colors.light
                } else {
                    CallinTheme.colors.midnight
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Returns an empty string when uri is null, the sheet has no context or resolver, the query
 * returns null, or the cursor has no rows.
 */
fun getAudioFileName(uri: Uri?, sheet: AddCanvasMediaBottomSheet): String {
    var fileName = ""
    uri?.let {
        // Passing null projection, selection and sort returns all available columns. `use` closes
        // the cursor even if reading throws.
        sheet.context?.contentResolver?.query(it, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // Reads only the first row, which for a single content URI holds that item's
                // metadata.
                fileName = cursor.getString(nameIndex)
            }
        }
    }
    return fileName
}

/**
 * The picker library builds the Intent asynchronously through createIntent. The Intent is routed
 * into the Compose launcher, so the result lands in SoundPicker's callback rather than in the
 * sheet's own result handling.
 */
private fun launchAudioPicker(
    sheet: AddCanvasMediaBottomSheet,
    audioLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    ImagePicker.with(sheet)
        .galleryOnly()
        .galleryMimeTypes(arrayOf("audio/*"))
        .createIntent {
            // The audioLauncher passed in must be the one registered during composition by
            // rememberLauncherForActivityResult. Launching it is what ties the picked file back to
            // onSoundSelect.
            audioLauncher.launch(it)
        }
}
