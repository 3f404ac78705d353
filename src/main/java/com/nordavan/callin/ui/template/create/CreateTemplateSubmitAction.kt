/*
 * Builds the create-template request from the form's current values and hands it, with the image
 * and video URIs, to the view model.
 */
package com.nordavan.callin.ui.template.create

import android.content.Context
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.type.CreateTemplateInput

internal class CreateTemplateSubmitAction(
    private val videoUri: Uri?,
    private val rumbleChannel: RumbleChannelItem?,
    private val viewModel: CreateTemplateViewModel,
    private val context: Context,
    private val imageUri: Uri?,
    private val title: TextFieldValue,
    private val description: TextFieldValue,
) : () -> Unit {
    override fun invoke() {
        // Submitting needs both a video and a channel, so without either the click does nothing.
        if (videoUri == null || rumbleChannel == null) return

        // Title and description are trimmed, so "  Hi " is sent as "Hi".
        viewModel.createTemplate(
            context = context,
            imageUri = imageUri,
            videoUri = videoUri,
            input = CreateTemplateInput(
                title = title.text.trim(),
                description = description.text.trim(),
                channelId = Optional.present(rumbleChannel.id),
                placeholderVideoId = "",
            ),
        )
    }
}
