/*
 * Builds an UpdateCanvasMediaImageInput from the edit form's captured values and sends it, with
 * the existing item's id, through updateCanvasMediaImage. Nothing happens when the id is null.
 * Every field is wrapped in Optional.present, so each update sends the name, both alignments and
 * the duration. The duration is an explicit null when the media is not disappearing.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.ui.text.input.TextFieldValue
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.models.toCanvasOverlayAlignment
import com.nordavan.callin.type.UpdateCanvasMediaImageInput
import com.nordavan.callin.util.Utility.CanvasAlignment
import com.nordavan.callin.util.Utility.DisplayDurationMetric

internal class ImageUpdateAction(
    private val canvasMediaId: String?,
    private val displayDuration: TextFieldValue,
    private val viewModel: AddCanvasMediaViewModel,
    private val mediaName: TextFieldValue,
    private val verticalAlignment: CanvasAlignment,
    private val horizontalAlignment: CanvasAlignment,
    private val disappearing: Boolean,
    private val displayDurationMetric: DisplayDurationMetric,
) : () -> Unit {
    override fun invoke() {
        canvasMediaId?.let { id ->
            val secondsSanitized = displayDuration.text.trim()
                .ifBlank { null }
                ?.toDouble()

            viewModel.updateCanvasMediaImage(
                id,
                UpdateCanvasMediaImageInput(
                    name = Optional.present(mediaName.text.trim()),
                    verticalAlignment = Optional.present(verticalAlignment.toCanvasOverlayAlignment()),
                    horizontalAlignment = Optional.present(horizontalAlignment.toCanvasOverlayAlignment()),
                    // Duration in seconds; null when the media does not disappear
                    durationSec = Optional.present(
                        if (disappearing && secondsSanitized != null) {
                            val secs = secondsSanitized.toDouble()
                            // Minutes are scaled to seconds, so an entry of 2 with MIN sends
                            // 120.0. Any other metric sends the number unchanged.
                            if (displayDurationMetric == DisplayDurationMetric.MIN) secs * 60 else secs
                        } else null
                    ),
                )
            )
        }
    }
}
