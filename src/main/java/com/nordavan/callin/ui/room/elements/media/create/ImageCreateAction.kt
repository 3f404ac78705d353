/*
 * Turns the add-image form's values into a CreateCanvasMediaImageInput and passes it, with the
 * picked file's Uri and a Context, to the view model's createCanvasMediaImage. Every value is
 * captured at construction, so invoking an older instance sends the form as it was then. Nothing
 * is sent when no Uri was picked.
 */
package com.nordavan.callin.ui.room.elements.media.create

import android.content.Context
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.models.toCanvasOverlayAlignment
import com.nordavan.callin.type.CreateCanvasMediaImageInput
import com.nordavan.callin.util.Utility.CanvasAlignment
import com.nordavan.callin.util.Utility.DisplayDurationMetric

internal class ImageCreateAction(
    private val mediaUri: Uri?,
    private val displayDuration: TextFieldValue,
    private val viewModel: AddCanvasMediaViewModel,
    private val context: Context,
    private val mediaName: TextFieldValue,
    private val verticalAlignment: CanvasAlignment,
    private val horizontalAlignment: CanvasAlignment,
    private val disappearing: Boolean,
    private val shouldSaveToLibrary: Boolean,
    private val isSaved: Boolean,
    private val roomId: String?,
    private val displayDurationMetric: DisplayDurationMetric,
) : () -> Unit {
    override fun invoke() {
        mediaUri?.let { uri ->
            val secondsSanitized = displayDuration.text.trim()
                .ifBlank { null }
                ?.toDouble()
            viewModel.createCanvasMediaImage(
                context = context,
                mediaUri = uri,
                input = CreateCanvasMediaImageInput(
                    name = mediaName.text.trim(),
                    mediaId = "",
                    verticalAlignment = verticalAlignment.toCanvasOverlayAlignment(),
                    horizontalAlignment = horizontalAlignment.toCanvasOverlayAlignment(),
                    // Duration in seconds; null when the media does not disappear
                    durationSec = Optional.present(
                        if (disappearing && secondsSanitized != null) {
                            val secs = secondsSanitized.toDouble()
                            // Converts the entry to seconds: "1.5" with MIN gives 90.0, and with
                            // any other metric it stays 1.5. The field is an explicit null unless
                            // disappearing is on and a duration was entered. roomId is left out
                            // when null, and the image is saved if either saved flag is true.
                            if (displayDurationMetric == DisplayDurationMetric.MIN) secs * 60 else secs
                        } else null
                    ),
                    roomId = Optional.presentIfNotNull(roomId),
                    isSaved = shouldSaveToLibrary || isSaved
                )
            )
        }
    }
}
