/*
 * Sends an updated name and loop flag for an existing sound through updateCanvasMediaSound, and
 * does nothing when the id is null. Both fields are always sent as present, and the name is
 * trimmed first.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.ui.text.input.TextFieldValue
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.type.UpdateCanvasMediaSoundInput

internal class SoundUpdateAction(
    private val canvasMediaId: String?,
    private val viewModel: AddCanvasMediaViewModel,
    private val mediaName: TextFieldValue,
    private val mediaLoop: Boolean,
) : () -> Unit {
    override fun invoke() {
        canvasMediaId?.let { id ->
            viewModel.updateCanvasMediaSound(
                id,
                UpdateCanvasMediaSoundInput(
                    name = Optional.present(mediaName.text.trim()),
                    shouldLoop = Optional.present(mediaLoop),
                )
            )
        }
    }
}
