/*
 * Builds a CreateCanvasMediaVideoInput from the video form's captured name, loop flag, room and
 * saved flags. It sends this with the picked file's Uri and a Context to createCanvasMediaVideo.
 * Nothing is sent when no Uri was picked.
 */
package com.nordavan.callin.ui.room.elements.media.create

import android.content.Context
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.type.CreateCanvasMediaVideoInput

internal class VideoCreateAction(
    private val mediaUri: Uri?,
    private val viewModel: AddCanvasMediaViewModel,
    private val context: Context,
    private val mediaName: TextFieldValue,
    private val shouldSaveToLibrary: Boolean,
    private val isSaved: Boolean,
    private val roomId: String?,
    private val mediaLoop: Boolean,
) : () -> Unit {
    override fun invoke() {
        // A null roomId is omitted from the request, not sent as null. The video is saved if
        // shouldSaveToLibrary or isSaved is true.
        mediaUri?.let { uri ->
            viewModel.createCanvasMediaVideo(
                context = context,
                mediaUri = uri,
                input = CreateCanvasMediaVideoInput(
                    name = mediaName.text.trim(),
                    mediaId = "",
                    shouldLoop = mediaLoop,
                    roomId = Optional.presentIfNotNull(roomId),
                    isSaved = shouldSaveToLibrary || isSaved
                )
            )
        }
    }
}
