/*
 * Turns the create-room form's captured values into a CreateRoomInput and passes it, with the
 * image and video URIs, to the view model's createRoom. Each input field becomes an Apollo
 * Optional: absent leaves the field out of the request, while present sends it, even when the
 * value is null. invoke reads only the values given to the constructor, so it sends the form as it
 * was when the instance was built.
 */
package com.nordavan.callin.ui.room.create

import android.content.Context
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.type.CreateRoomInput
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.VideoLicenseType
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.type.YoutubePrivacyStatus
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isFacebook
import com.nordavan.callin.util.isRumble
import com.nordavan.callin.util.isYoutube
import java.util.Calendar

internal class CreateRoomAction(
    private val viewModel: CreateRoomViewModel,
    private val context: Context,
    private val imageUri: Uri?,
    private val templateId: String?,
    private val videoUri: Uri?,
    private val streamAction: Utility.StreamAction,
    private val preRecordedVideoUri: Uri?,
    private val titleValue: TextFieldValue,
    private val descriptionValue: TextFieldValue,
    private val selectedPlatforms: Set<String>,
    private val connectedPlatforms: List<PlatformAuthItem>,
    private val rumbleChannel: RumbleChannelItem?,
    private val scheduleAtCalendar: Calendar?,
    private val videoLicenseType: VideoLicenseType,
    private val facebookPage: FacebookPageItem?,
    private val rumbleVisibility: Visibility,
    private val primaryDestination: Utility.PrimaryDestination,
    private val streamVisibilitySetting: StreamVisibilitySetting
) : () -> Unit {
    override fun invoke() {
        // When a template is chosen, the picked video is not passed on; otherwise it is forwarded
        // as is, null included.
        val optionalVideoUri = if (templateId == null) {
            videoUri
        } else {
            null
        }
        // The pre-recorded video is passed only for STREAM_PREMIERE; any other stream action sends
        // null even if a file was picked.
        val optionalPreRecordedVideoUri = if (streamAction == Utility.StreamAction.STREAM_PREMIERE) {
            preRecordedVideoUri
        } else {
            null
        }

        // The title is always sent trimmed as a plain string, so a title of only spaces becomes an
        // empty string.
        val optionalTitle = titleValue.text.trim()
        // A blank description is left out of the request; otherwise it is trimmed, so "  Hi " is
        // sent as "Hi".
        val optionalDescription = if (descriptionValue.text.isNotBlank()) {
            Optional.presentIfNotNull(descriptionValue.text.trim())
        } else {
            Optional.absent()
        }
        // The ids of all connected Rumble auths are added whether or not they were selected, so
        // selecting {"a"} with Rumble auth "r" sends ["a", "r"].
        val rumbleAuthIds = connectedPlatforms.filter { it.isRumble() }.map { it.id }
        // The list is never null, so presentIfNotNull always gives present, even for an empty
        // list.
        val optionalAuthIds = Optional.presentIfNotNull(selectedPlatforms.toList() + rumbleAuthIds)
        // The Rumble channel is always present, so a missing channel is sent as an explicit null
        // rather than omitted.
        val optionalRumbleChannelId = Optional.present(rumbleChannel?.id)
        // The schedule time is sent as epoch milliseconds; with no calendar the field is omitted.
        val optionalScheduleAt = if (scheduleAtCalendar != null) {
            Optional.present(scheduleAtCalendar.timeInMillis)
        } else {
            Optional.absent()
        }
        val optionalTemplateId = Optional.presentIfNotNull(templateId)
        val optionalVideoLicense = Optional.present(videoLicenseType)
        // A Facebook page id is sent only when the first connected Facebook auth is among the
        // selected platforms, and then a missing page is sent as null. With no Facebook auth,
        // contains(null) is false and the field is omitted.
        val optionalFacebookPage = run {
            val facebookPlatform = connectedPlatforms.firstOrNull { it.isFacebook() }
            if (selectedPlatforms.contains(facebookPlatform?.id)) {
                Optional.present(facebookPage?.id)
            } else {
                Optional.absent()
            }
        }
        // isPremiere is always sent, and is true only for STREAM_PREMIERE.
        val optionalVod = Optional.present(streamAction == Utility.StreamAction.STREAM_PREMIERE)
        val optionalRumbleVisibility = Optional.present(rumbleVisibility)
        val optionalYoutubePrivacy = run {
            val youtubePlatform = connectedPlatforms.firstOrNull { it.isYoutube() }
            if (selectedPlatforms.contains(youtubePlatform?.id)) {
                // YouTube privacy reuses the Rumble visibility choice, mapped by matching name,
                // with any other value becoming UNKNOWN__. It is sent only when the first
                // connected YouTube auth is selected.
                val youtubePrivacyStatus = when (rumbleVisibility) {
                    Visibility.public_ -> YoutubePrivacyStatus.public_
                    Visibility.private_ -> YoutubePrivacyStatus.private_
                    Visibility.unlisted -> YoutubePrivacyStatus.unlisted
                    else -> YoutubePrivacyStatus.UNKNOWN__
                }
                Optional.present(youtubePrivacyStatus)
            } else {
                Optional.absent()
            }
        }
        // localsOnly is always sent, and is true only when the primary destination is LOCALS_ONLY.
        val optionalLocalsOnly =
            Optional.present(primaryDestination == Utility.PrimaryDestination.LOCALS_ONLY)
        // The stream visibility setting is sent only for premieres and omitted otherwise.
        val optionalStreamVisibilitySetting = if (streamAction == Utility.StreamAction.STREAM_PREMIERE) {
            Optional.present(streamVisibilitySetting)
        } else {
            Optional.absent()
        }
        viewModel.createRoom(
            context,
            imageUri,
            optionalVideoUri,
            optionalPreRecordedVideoUri,
            CreateRoomInput(
                title = optionalTitle,
                description = optionalDescription,
                platforms = optionalAuthIds,
                scheduledAt = optionalScheduleAt,
                rumbleVisibility = optionalRumbleVisibility,
                templateId = optionalTemplateId,
                localsOnly = optionalLocalsOnly,
                facebookPageId = optionalFacebookPage,
                rumbleChannelId = optionalRumbleChannelId,
                youtubePrivacyStatus = optionalYoutubePrivacy,
                isPremiere = optionalVod,
                videoLicenseType = optionalVideoLicense,
                streamVisibilitySetting = optionalStreamVisibilitySetting
            )
        )
    }
}
