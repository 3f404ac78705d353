/*
 * Builds the scrollable create-or-edit form shown in the add canvas media bottom sheet. It reads
 * its field values from AddCanvasMediaViewModel and sends each user change back through the
 * matching view model setter. Each composition first checks the create and update responses and
 * reports any success or error to the sheet through setResult. It then clears that response so the
 * same result is not reported again. The rest of the form depends on canvasMediaType: images get a
 * picker, alignment and display-duration controls, while video and sound get a picker and a loop
 * toggle. In edit mode the pickers are hidden and the create button is replaced by a save button
 * that runs an update action.
 */
package com.nordavan.callin.ui.room.elements.media.create

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.images.GlideImagePicker
import com.nordavan.callin.compose.common.sound.SoundPicker
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.toggle.ToggleRow
import com.nordavan.callin.compose.common.video.VideoPicker
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.models.CanvasMediaImageType
import com.nordavan.callin.models.toCanvasMediaImageData
import com.nordavan.callin.models.toCanvasMediaSoundData
import com.nordavan.callin.models.toCanvasMediaVideoData
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware

/**
 * Holds the fixed setup for one sheet plus callbacks into the host. context and roomId only reach
 * the create actions, canvasMediaId only reaches the update actions, and launchImagePicker is only
 * used by the image branch. The caller places content inside its own ColumnScope.
 */
internal class AddStudioMediaLayoutContent(
    private val viewModel: AddCanvasMediaViewModel,
    private val sheet: AddCanvasMediaBottomSheet,
    private val mediaLabel: String,
    private val mediaPlaceholder: String,
    private val isEditMode: Boolean,
    private val canvasMediaType: Utility.CanvasMediaType,
    private val launchImagePicker: () -> Unit,
    private val shouldSaveToLibrary: Boolean,
    private val showInfoSheet: (String, String) -> Unit,
    private val mediaPickerLabel: String,
    private val canvasMediaId: String?,
    private val context: Context,
    private val roomId: String?
) {
    // Content of the bottom sheet used to create or edit a studio media item
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .padding(horizontal = CallinTheme.dimensions.paddingLarge)
        ) {
            // Both responses start as Resource.Empty until the flow emits, so neither result
            // branch below fires on the first composition.
            val createCanvasMediaResponse =
                viewModel.createCanvasMediaResponse.collectAsStateLifecycleAware(Resource.Empty).value
            val updateCanvasMediaResponse =
                viewModel.updateCanvasMediaResponse.collectAsStateLifecycleAware(Resource.Empty).value
            // These values are read once per composition and passed down as plain snapshots. The
            // button lambdas therefore capture the values from the composition that drew them.
            val mediaUri: Uri? = viewModel.mediaUri.value
            val mediaPickerError: String? =
                viewModel.mediaPickerError.value
            val mediaName = viewModel.mediaName.value
            val mediaType: CanvasMediaImageType =
                viewModel.mediaType.value
            val horizontalAlignment: Utility.CanvasAlignment =
                viewModel.horizontalAlignment.value
            val verticalAlignment: Utility.CanvasAlignment =
                viewModel.verticalAlignment.value
            val disappearing = viewModel.disappearing.value
            val displayDuration =
                viewModel.displayDuration.value
            val displayDurationMetric: Utility.DisplayDurationMetric =
                viewModel.displayDurationMetric.value
            val isSaved = viewModel.isSaved.value
            val mediaLoop = viewModel.mediaLoop.value
            // Only used by the edit-mode save buttons, to keep saving disabled until something has
            // changed.
            val valuesUpdated = viewModel.valuesUpdated.value
            // The response data is cast to CanvasMediaItem, so any other payload throws here. Each
            // of the three fragments is converted only when it is present, so the sheet gets the
            // item's data in one slot and null in the others.
            if (createCanvasMediaResponse is Resource.Success) {
                sheet.setResult(
                    AddCanvasMediaActions.ADD_MEDIA_SUCCESS, (createCanvasMediaResponse.data as CanvasMediaItem).fragments.canvasMediaImageItem
                        ?.let { it.toCanvasMediaImageData() }, (createCanvasMediaResponse.data as CanvasMediaItem).fragments.canvasMediaVideoItem
                        ?.let { it.toCanvasMediaVideoData() }, (createCanvasMediaResponse.data as CanvasMediaItem).fragments.canvasMediaSoundItem
                        ?.let { it.toCanvasMediaSoundData() }
                )
                // The response stays Success until cleared, and this block runs on every
                // recomposition. Clearing it makes sure the sheet receives ADD_MEDIA_SUCCESS only
                // once.
                viewModel.clearCreateCanvasMediaResponse()
            } else {
                // Only ErrorUIText is reported. Empty and any in-progress state pass through with
                // no result.
                if (createCanvasMediaResponse is Resource.ErrorUIText) {
                    sheet.setResult(
                        AddCanvasMediaActions.ERROR, errorUIText = createCanvasMediaResponse.uiText
                    )
                    // Clearing here also stops the same error from being sent to the sheet on
                    // later recompositions.
                    viewModel.clearCreateCanvasMediaResponse()
                }
            }
            // Runs separately from the create check above. If both responses held results in the
            // same pass, setResult would be called twice, with the create result first.
            if (updateCanvasMediaResponse is Resource.Success) {
                sheet.setResult(
                    AddCanvasMediaActions.UPDATE_MEDIA_SUCCESS, (updateCanvasMediaResponse.data as CanvasMediaItem).fragments.canvasMediaImageItem
                        ?.let { it.toCanvasMediaImageData() }, (updateCanvasMediaResponse.data as CanvasMediaItem).fragments.canvasMediaVideoItem
                        ?.let { it.toCanvasMediaVideoData() }, (updateCanvasMediaResponse.data as CanvasMediaItem).fragments.canvasMediaSoundItem
                        ?.let { it.toCanvasMediaSoundData() }
                )
                // Cleared for the same reason as the create response, so UPDATE_MEDIA_SUCCESS is
                // reported only once.
                viewModel.clearUpdateCanvasMediaResponse()
            } else {
                if (updateCanvasMediaResponse is Resource.ErrorUIText) {
                    // Update errors reach the sheet with the same ERROR action as create errors,
                    // so only the uiText tells them apart.
                    sheet.setResult(
                        AddCanvasMediaActions.ERROR, errorUIText = updateCanvasMediaResponse.uiText
                    )
                    // Resets the update response so this error is not re-sent on the next
                    // recomposition.
                    viewModel.clearUpdateCanvasMediaResponse()
                }
            }
            // The field shows whatever mediaName the view model holds.
            TextField(
                value = mediaName,
                onValueChange = { mediaName ->
                    viewModel.setMediaName(mediaName)
                },
                modifier = Modifier.fillMaxWidth(),
                labelText = mediaLabel,
                placeholderText = mediaPlaceholder,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )
            // The picker label is only drawn when creating, matching the pickers below, which are
            // also hidden in edit mode.
            if (!isEditMode) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(
                        top = CallinTheme.dimensions.paddingLarge, end = CallinTheme.dimensions.paddingLarge
                    ),
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
                ) {
                    Text(
                        text = mediaPickerLabel,
                        color = CallinTheme.colors.onSurface,
                        style = CallinTheme.typography.miniBold
                    )
                }
            }
            // A string resource id, not a string. It becomes the create button text in every
            // branch when shouldSaveToLibrary is true.
            val addToLibrary = R.string.add_to_library
            // Any other media type gets only the name field and optional label, with no picker and
            // no button.
            when (canvasMediaType) {
                Utility.CanvasMediaType.IMAGE -> {
                    if (!isEditMode) {
                        // Tapping the picker hands control to the host through launchImagePicker.
                        // Removing the image resets both uri and error to null, which disables the
                        // create button again because it needs a non-null uri.
                        GlideImagePicker(
                            imageModel = mediaUri,
                            onClick = { launchImagePicker() },
                            modifier = Modifier
                                .padding(top = CallinTheme.dimensions.paddingSmall)
                                .fillMaxWidth(),
                            error = mediaPickerError,
                            onImageRemove = {
                                viewModel.setMediaUri(null)
                                viewModel.setMediaPickerError(null)
                            },
                            addContentDescription = stringResource(R.string.add_graphic),
                            editContentDescription = stringResource(R.string.edit_graphic)
                        )
                    }
                    // The chosen vertical alignment is stored in the view model and later passed
                    // to both ImageCreateAction and ImageUpdateAction.
                    VerticalAlignmentLayout(
                        verticalAlignment = verticalAlignment, onSelectionChange = { canvasAlignment ->
                            viewModel.setVerticalAlignment(canvasAlignment)
                        }, modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = CallinTheme.dimensions.paddingLarge)
                    )
                    // Works the same way as the vertical control, feeding horizontalAlignment to
                    // the image actions.
                    HorizontalAlignmentLayout(
                        horizontalAlignment = horizontalAlignment, onSelectionChange = { canvasAlignment ->
                            viewModel.setHorizontalAlignment(canvasAlignment)
                        }, modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = CallinTheme.dimensions.paddingLarge)
                    )
                    // The disappearing flag, the duration text and its metric are all stored in
                    // the view model. The image buttons below only require a duration while
                    // disappearing is on.
                    DisplayDurationLayout(
                        disappearingTextDescription = stringResource(R.string.disappearing_media_desc),
                        disappearing = disappearing,
                        displayDurationMetric = displayDurationMetric,
                        displayDuration = displayDuration,
                        onDisappearingChange = { disappearing ->
                            viewModel.setDisappearing(disappearing)
                        },
                        onDisplayDurationChange = { displayDuration ->
                            viewModel.setDisplayDuration(displayDuration)
                        },
                        onDisplayDurationMetricChange = { displayMetric ->
                            viewModel.setDisplayDurationMetric(displayMetric)
                        },
                        modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge)
                    )
                    // The save-to-library toggle only appears when the media is not already going
                    // to the library and we are creating. Its isSaved value is passed to the
                    // create action.
                    if (!shouldSaveToLibrary && !isEditMode) {
                        sheet.SaveMediaToLibraryToggle(
                            isSaved = isSaved,
                            onCheckedChanged = { saved ->
                                viewModel.setIsSaved(saved)
                            },
                            showInfoSheet = showInfoSheet
                        )
                    }
                    // Save needs valuesUpdated, a non-blank name and, if disappearing, non-blank
                    // duration text. For example, name "Logo" with disappearing on and duration ""
                    // keeps the button disabled, and typing "5" enables it. With disappearing off,
                    // the duration text is ignored.
                    if (isEditMode) {
                        Button(
                            text = stringResource(R.string.save),
                            onClick = {
                                ImageUpdateAction(
                                    canvasMediaId, displayDuration, viewModel, mediaName,
                                    verticalAlignment, horizontalAlignment, disappearing,
                                    displayDurationMetric
                                ).invoke()
                            },
                            modifier = Modifier
                                .padding(
                                    top = CallinTheme.dimensions.paddingLarge, bottom = 40.dp
                                )
                                .fillMaxWidth(),
                            buttonSize = ButtonSize.MEDIUM,
                            loading = updateCanvasMediaResponse.isLoading(),
                            enabled = valuesUpdated && mediaName.text.isNotBlank() && (!disappearing || (disappearing && displayDuration.text.isNotBlank()))
                        )
                    } else {
                        // The label is create_graphic unless shouldSaveToLibrary is set. Creating
                        // needs a non-blank name, a picked uri and no picker error, plus duration
                        // text when disappearing is on. For example, a picked image with error
                        // "too large" stays disabled until it is removed and re-picked.
                        Button(
                            text = stringResource(if (!shouldSaveToLibrary) R.string.create_graphic else addToLibrary),
                            onClick = {
                                ImageCreateAction(
                                    mediaUri, displayDuration, viewModel, context, mediaName,
                                    verticalAlignment, horizontalAlignment, disappearing,
                                    shouldSaveToLibrary, isSaved, roomId, displayDurationMetric
                                ).invoke()
                            },
                            modifier = Modifier
                                .padding(
                                    top = CallinTheme.dimensions.paddingLarge, bottom = 40.dp
                                )
                                .fillMaxWidth(),
                            buttonSize = ButtonSize.MEDIUM,
                            loading = createCanvasMediaResponse.isLoading(),
                            enabled = mediaName.text.isNotBlank() && mediaUri != null && mediaPickerError == null && (!disappearing || (disappearing && displayDuration.text.isNotBlank()))
                        )
                    }
                }
                // Video has no alignment or duration controls. Only the name, the loop flag and
                // the library choice reach the video actions.
                Utility.CanvasMediaType.VIDEO -> {
                    if (!isEditMode) {
                        // A selection sets the uri and the error together, so a rejected file can
                        // leave a uri with an error. The size limit is given in KB: 1048576 KB,
                        // which is 1024 × 1024 KB.
                        VideoPicker(
                            videoUri = mediaUri, onVideoSelect = { uri, error ->
                                viewModel.setMediaUri(uri)
                                viewModel.setMediaPickerError(error)
                            }, onVideoRemove = {
                                viewModel.setMediaUri(null)
                                viewModel.setMediaPickerError(null)
                            }, modifier = Modifier
                                .padding(top = CallinTheme.dimensions.paddingSmall)
                                .fillMaxWidth(), error = mediaPickerError,
                            maxVideoSizeInKB = 1048576
                        )
                    }
                    // The loop flag is stored in the view model and passed to both
                    // VideoCreateAction and VideoUpdateAction.
                    ToggleRow(
                        text = stringResource(R.string.add_media_loop_video_label),
                        description = stringResource(R.string.add_media_loop_video_desc), checked = mediaLoop, onCheckedChanged = { isLoop ->
                            viewModel.setMediaLoop(isLoop)
                        }, modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault)
                    )
                    // Same visibility rule as the image branch: the toggle shows only when
                    // creating and not already saving to the library.
                    if (!shouldSaveToLibrary && !isEditMode) {
                        sheet.SaveMediaToLibraryToggle(
                            isSaved = isSaved,
                            onCheckedChanged = { saved ->
                                viewModel.setIsSaved(saved)
                            },
                            showInfoSheet = showInfoSheet
                        )
                    }
                    // The update action gets only the id, name and loop flag. Saving is enabled by
                    // valuesUpdated and a non-blank name.
                    if (isEditMode) {
                        Button(
                            text = stringResource(R.string.save), onClick = {
                                VideoUpdateAction(canvasMediaId, viewModel, mediaName, mediaLoop).invoke()
                            }, modifier = Modifier
                                .padding(
                                    top = CallinTheme.dimensions.paddingLarge, bottom = 40.dp
                                )
                                .fillMaxWidth(), buttonSize = ButtonSize.MEDIUM, loading = updateCanvasMediaResponse.isLoading(),
                            enabled = valuesUpdated && mediaName.text.isNotBlank()
                        )
                    } else {
                        // The label is create_video unless saving to the library. Enabling only
                        // checks for a non-blank name and a non-null uri; mediaPickerError is not
                        // part of this condition.
                        Button(
                            text = stringResource(if (!shouldSaveToLibrary) R.string.create_video else addToLibrary),
                            onClick = {
                                VideoCreateAction(
                                    mediaUri, viewModel, context, mediaName, shouldSaveToLibrary,
                                    isSaved, roomId, mediaLoop
                                ).invoke()
                            },
                            modifier = Modifier
                                .padding(
                                    top = CallinTheme.dimensions.paddingLarge, bottom = 40.dp
                                )
                                .fillMaxWidth(), buttonSize = ButtonSize.MEDIUM, loading = createCanvasMediaResponse.isLoading(),
                            enabled = mediaName.text.isNotBlank() && mediaUri != null
                        )
                    }
                }
                // Sound follows the same pattern as video: picker, loop toggle, optional library
                // toggle, then a save or create button.
                Utility.CanvasMediaType.SOUND -> {
                    if (!isEditMode) {
                        // Unlike the other pickers, this one also receives the sheet itself.
                        // Selecting and removing a sound update the uri and error in the same way
                        // as the video picker.
                        SoundPicker(
                            sheet = sheet, uri = mediaUri, onSoundSelect = { uri, error ->
                                viewModel.setMediaUri(uri)
                                viewModel.setMediaPickerError(error)
                            }, onSoundRemove = {
                                viewModel.setMediaUri(null)
                                viewModel.setMediaPickerError(null)
                            }, modifier = Modifier
                                .padding(top = CallinTheme.dimensions.paddingSmall)
                                .fillMaxWidth(), error = mediaPickerError, pickerHeight = 50.dp
                        )
                    }
                    // The loop setting is stored through setMediaLoop and captured by both sound
                    // actions when their buttons are clicked.
                    ToggleRow(
                        text = stringResource(R.string.add_media_loop_sound_label),
                        description = stringResource(R.string.add_media_loop_sound_desc), checked = mediaLoop, onCheckedChanged = { isLoop ->
                            viewModel.setMediaLoop(isLoop)
                        }, modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge)
                    )
                    // Shown only when creating and when the media is not already bound for the
                    // library.
                    if (!shouldSaveToLibrary && !isEditMode) {
                        sheet.SaveMediaToLibraryToggle(
                            isSaved = isSaved,
                            onCheckedChanged = { saved ->
                                viewModel.setIsSaved(saved)
                            },
                            showInfoSheet = showInfoSheet
                        )
                    }
                    // Enabled when valuesUpdated is true and the name is non-blank. The update
                    // uses the canvasMediaId passed to this class, which may be null.
                    if (isEditMode) {
                        Button(
                            text = stringResource(R.string.save), onClick = {
                                SoundUpdateAction(canvasMediaId, viewModel, mediaName, mediaLoop).invoke()
                            }, modifier = Modifier
                                .padding(
                                    top = CallinTheme.dimensions.paddingLarge, bottom = 40.dp
                                )
                                .fillMaxWidth(), buttonSize = ButtonSize.MEDIUM, loading = updateCanvasMediaResponse.isLoading(),
                            enabled = valuesUpdated && mediaName.text.isNotBlank()
                        )
                    } else {
                        // The label is create_sound unless saving to the library. Like video, it
                        // is enabled by a non-blank name and a picked uri, and its spinner follows
                        // the create response.
                        Button(
                            text = stringResource(if (!shouldSaveToLibrary) R.string.create_sound else addToLibrary),
                            onClick = {
                                SoundCreateAction(
                                    mediaUri, viewModel, context, mediaName, shouldSaveToLibrary,
                                    isSaved, roomId, mediaLoop
                                ).invoke()
                            },
                            modifier = Modifier
                                .padding(
                                    top = CallinTheme.dimensions.paddingLarge, bottom = 40.dp
                                )
                                .fillMaxWidth(), buttonSize = ButtonSize.MEDIUM, loading = createCanvasMediaResponse.isLoading(),
                            enabled = mediaName.text.isNotBlank() && mediaUri != null
                        )
                    }
                }
                else -> {
                }
            }
        }
    }
}
