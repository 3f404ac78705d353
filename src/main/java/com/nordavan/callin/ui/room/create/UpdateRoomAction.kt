/*
 * Builds an UpdateRoomInput from the edit form's captured values and sends it to the view model's
 * updateRoom, together with the image and video URIs and their updated flags. The target room is
 * the one currently loaded in the sheet's live-room view model. Unlike creation, the description
 * is always sent, and the Rumble channel and Facebook page are sent only for a host.
 */
package com.nordavan.callin.ui.room.create

import android.content.Context
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isFacebook

internal class UpdateRoomAction(
    private val sheet: CreateRoomBottomSheet,
    private val viewModel: CreateRoomViewModel,
    private val context: Context,
    private val imageUri: Uri?,
    private val videoUri: Uri?,
    private val imageUpdated: Boolean,
    private val videoUpdated: Boolean,
    private val titleValue: TextFieldValue,
    private val descriptionValue: TextFieldValue,
    private val selectedPlatforms: Set<String>,
    private val userType: Utility.UserType,
    private val rumbleChannel: RumbleChannelItem?,
    private val connectedPlatforms: List<PlatformAuthItem>,
    private val facebookPage: FacebookPageItem?
) : () -> Unit {
    override fun invoke() {
        val room = sheet.liveRoomViewModel.liveRoomResponse.value.toData()

        // When no room data is loaded, the whole update is skipped and nothing is reported.
        room?.let {
            val roomId = room.id

            // The trimmed title is never null, so this is always present, even when it is empty.
            val optionalTitle = Optional.presentIfNotNull(titleValue.text.trim())
            // A blank description is sent as an explicit null instead of being left out as it is
            // on creation.
            val optionalDescription = if (descriptionValue.text.isNotBlank()) {
                Optional.present(descriptionValue.text.trim())
            } else {
                Optional.present(null)
            }
            // Only the selected platforms are sent; unlike creation, connected Rumble auths are
            // not added.
            val optionalCast = Optional.present(selectedPlatforms.toList())

            // Non-hosts never send a Rumble channel, and a host with no channel chosen sends null.
            val optionalRumbleChannel = if (userType == Utility.UserType.HOST) {
                Optional.present(rumbleChannel?.id)
            } else {
                Optional.absent()
            }

            // For a host, the page id is sent only when the first connected Facebook auth is
            // selected, and it is null if no page is chosen.
            val optionalFacebookPage = if (userType == Utility.UserType.HOST) {
                val facebookPlatform = connectedPlatforms.firstOrNull { it.isFacebook() }
                if (selectedPlatforms.contains(facebookPlatform?.id)) {
                    Optional.present(facebookPage?.id)
                } else {
                    Optional.absent()
                }
            } else {
                Optional.absent()
            }

            viewModel.updateRoom(
                context,
                roomId,
                imageUri,
                videoUri,
                imageUpdated,
                videoUpdated,
                UpdateRoomInput(
                    title = optionalTitle,
                    description = optionalDescription,
                    platforms = optionalCast,
                    rumbleChannelId = optionalRumbleChannel,
                    facebookPageId = optionalFacebookPage
                )
            )
        }
    }
}
