package com.nordavan.callin.ui.room.live.participants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.images.GlideCircularImageDefault
import com.nordavan.callin.compose.common.toggle.ToggleRow
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.useroptions.VideoParticipantOptionsPopUp
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.share
import io.livekit.android.room.participant.Participant
import io.livekit.android.util.flow
import org.json.JSONObject

/**
 * Shown in place of the join-request list when nobody is waiting.
 */
@Composable
private fun WaitingRoomEmptyState() {
    // Two paddings apply here: an outer `paddingLarge` on all sides, then 40dp vertical and
    // `paddingLarge` horizontal inside the full width.
    Column(
        modifier = Modifier
            .padding(all = CallinTheme.dimensions.paddingLarge)
            .fillMaxWidth()
            .padding(vertical = 40.dp, horizontal = CallinTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.waiting_room_empty_title),
            style = CallinTheme.typography.smallBold,
            color = CallinTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.waiting_room_empty_desc),
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingMini),
            style = CallinTheme.typography.mini,
            color = CallinTheme.colors.ocean,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * One waiting-room row with the requester's photo and name, plus Reject and Allow buttons that
 * hand back the same item.
 */
@Composable
private fun JoinRequestItemLayout(
    joinRequestItem: JoinRequestItem,
    maxParticipantsLimitReached: Boolean,
    onApproveRequest: (JoinRequestItem) -> Unit,
    onRejectRequest: (JoinRequestItem) -> Unit,
) {
    val horizontalPadding = CallinTheme.dimensions.paddingLarge
    val verticalPadding = CallinTheme.dimensions.paddingMini
    Row(
        modifier = Modifier
            .padding(vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
    ) {
        // This inner row takes all leftover width, so the buttons keep their size and a long name
        // ellipsizes.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        ) {
            GlideCircularImageDefault(
                joinRequestItem.photo,
                Modifier.size(24.dp),
                placeholderSrc = R.drawable.ic_user,
                placeholderBackgroundColor = CallinTheme.colors.onSurface,
            )
            Text(
                text = joinRequestItem.name,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.mini,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        ) {
            Button(
                text = stringResource(R.string.reject),
                onClick = { onRejectRequest(joinRequestItem) },
                size = ButtonSize.SMALL,
                type = ButtonType.TERTIARY,
            )
            // Allow is disabled once the participant limit is reached, while Reject stays enabled
            // so the waiting list can still shrink.
            Button(
                text = stringResource(R.string.allow),
                onClick = { onApproveRequest(joinRequestItem) },
                size = ButtonSize.SMALL,
                type = ButtonType.PRIMARY,
                enable = !maxParticipantsLimitReached,
            )
        }
    }
}

/**
 * One participant row whose role, name, photo and mute flags come from live-observed metadata and
 * audio tracks.
 */
@Composable
private fun ParticipantItem(
    userType: Utility.UserType,
    participant: Participant,
    onClick: (identity: String, name: String) -> Unit,
    onUserAction: ((String, String, Utility.UserAction) -> Unit)? = null,
) {
    // Mute state prefers the first subscribed audio publication that already has a track, and
    // observes its `muted` flow.
    val audioTracks = participant::audioTracks.flow.collectAsState().value
    val audioPublication =
        audioTracks.filter {
            it.first.subscribed
        }.map {
            it.first
        }.find {
            it.track != null
        }
    // With no such publication, the value falls back to `isMicrophoneEnabled()`. It is read only
    // on recomposition and is not observed.
    val isMuted = audioPublication?.let {
        it::muted.flow.collectAsState().value
    } ?: !participant.isMicrophoneEnabled()

    // Role and profile data come from the participant's JSON metadata
    val metadata = participant::metadata.flow.collectAsState().value
    // Null metadata leaves every flag false and both name and photo empty. `optString` also
    // returns an empty string for a missing key.
    val parsedMetadata = metadata?.let { JSONObject(it) }
    val isModerator = parsedMetadata?.optBoolean("isModerator") ?: false
    val isHost = parsedMetadata?.optBoolean("isHost") ?: false
    val isForceMuted = parsedMetadata?.optBoolean("isForceMuted") ?: false
    val name = parsedMetadata?.optString("name") ?: ""
    val photo = parsedMetadata?.optString("photo") ?: ""
    // A host may act on anyone but another host; a moderator only on plain participants. The same
    // flag gates the row click and the overflow button, so both stay in step.
    val showOptionsEnabled = (userType == Utility.UserType.HOST && !isHost) ||
        (userType == Utility.UserType.MODERATOR && !isModerator && !isHost)
    var showOptions by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .padding(vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth()
            .clickable(enabled = showOptionsEnabled, onClick = {
                participant.identity?.let {
                    onClick(
                        it,
                        name,
                    )
                }
            })
            .padding(horizontal = CallinTheme.dimensions.paddingLarge, vertical = CallinTheme.dimensions.paddingMini),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        ) {
            GlideCircularImageDefault(
                photo,
                Modifier.size(24.dp),
                placeholderSrc = R.drawable.ic_user,
                placeholderBackgroundColor = CallinTheme.colors.onSurface,
            )
            // `fill = false` lets a long name shrink and ellipsize, so the mute icons after it
            // stay visible.
            Text(
                text = name,
                modifier = Modifier.weight(1f, fill = false),
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.miniBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (isForceMuted) {
                IconWithResource(
                    R.drawable.ic_force_mute,
                    Modifier
                        .padding(start = CallinTheme.dimensions.paddingNano)
                        .size(12.dp),
                    stringResource(R.string.permanent_muted),
                    CallinTheme.colors.highlight,
                )
            }
            if (isMuted) {
                IconWithResource(
                    R.drawable.ic_mute,
                    Modifier
                        .size(20.dp)
                        .clip(shape = CircleShape)
                        .background(color = CallinTheme.colors.error)
                        .padding(all = CallinTheme.dimensions.paddingMini),
                    stringResource(R.string.muted),
                    CallinTheme.colors.light,
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Host is tested before moderator, matching the list order. Only those two roles get a
            // shield icon; plain participants get text only.
            val (userTagColor, userTagText) = if (isHost) {
                CallinTheme.colors.primary to stringResource(R.string.host)
            } else if (isModerator) {
                CallinTheme.colors.accent to stringResource(R.string.moderator)
            } else {
                null to stringResource(R.string.participant)
            }
            if (userTagColor != null) {
                IconWithResource(
                    R.drawable.ic_shield_check_fill,
                    Modifier
                        .padding(end = CallinTheme.dimensions.paddingMini)
                        .size(12.dp),
                    tint = userTagColor,
                )
            }
            // The role label can shrink too, so it never pushes the options box out of the row.
            Text(
                modifier = Modifier.weight(1f, fill = false),
                text = userTagText,
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.nano,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // This fixed 24dp box takes up space even with no options button, so role tags line up
            // across rows.
            Box(
                modifier = Modifier
                    .padding(start = CallinTheme.dimensions.paddingSmall)
                    .size(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (showOptionsEnabled) {
                    IconButtonGeneric(
                        imageRes = R.drawable.ic_more,
                        modifierSize = 24.dp,
                        imageSize = 16.dp,
                        tint = CallinTheme.colors.onSurface,
                        clickAction = {
                            showOptions = true
                        },
                    )
                    VideoParticipantOptionsPopUp(
                        showOptions,
                        userType,
                        participant,
                        isForceMuted,
                        isHost,
                        isModerator,
                        closePopup = { showOptions = false },
                        onUserAction = {
                            showOptions = false
                            participant.identity?.let { id ->
                                onUserAction?.invoke(id, name, it)
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * The share section, which shows the require-approval toggle only to hosts and moderators.
 */
@Composable
fun ShareRoomLinkLayout(
    liveRoomViewModel: LiveRoomViewModel,
    modifier: Modifier,
    showInfoSheet: (title: String, desc: String) -> Unit,
) {
    val context = LocalContext.current
    val liveRoomResource = liveRoomViewModel.liveRoomResponse.value
    val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(initial = Utility.UserType.PARTICIPANT).value
    // The local toggle state is keyed on the server value. A user flip shows at once, and any
    // later change of the server value resets the toggle to it.
    val requireApproval =
        remember(liveRoomResource.toData()?.requiresApproval) { mutableStateOf(liveRoomResource.toData()?.requiresApproval) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.share_room_link_title),
            modifier = Modifier.fillMaxWidth(),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold,
        )
        Text(
            text = stringResource(
                if (userType.isHostOrModerator()) {
                    R.string.share_room_link_desc
                } else {
                    R.string.share_room_link_participant_desc
                },
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = CallinTheme.dimensions.paddingMini),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.mini,
        )
        if (userType.isHostOrModerator()) {
            val requireApprovalInfoTitle = stringResource(R.string.require_approval_info_title)
            val requireApprovalInfoDesc = stringResource(R.string.require_approval_info_desc)
            ToggleRow(
                label = stringResource(R.string.require_approval),
                checked = requireApproval.value ?: false,
                onCheckedChange = {
                    liveRoomViewModel.liveRoomId?.let { roomId ->
                        requireApproval.value = it
                        liveRoomViewModel.updateRequiresApproval(roomId, it)
                    }
                },
                onInfoClick = remember(showInfoSheet, requireApprovalInfoTitle, requireApprovalInfoDesc) {
                    { showInfoSheet(requireApprovalInfoTitle, requireApprovalInfoDesc) }
                },
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
            )
        }
        // `shareText` is null when room data or its link is missing; the share button then does
        // nothing.
        val shareText = liveRoomResource.toData()?.let { room ->
            room.link?.let { stringResource(R.string.share_link_text, room.user.fragments.userBasicItem.displayName, it) }
        }
        Button(
            text = stringResource(R.string.share_link),
            onClick = {
                shareText?.let {
                    share(context, it)
                }
            },
            drawableRes = R.drawable.ic_share,
            modifier = Modifier
                .padding(
                    top = if (userType.isHostOrModerator()) {
                        CallinTheme.dimensions.paddingDefault
                    } else {
                        40.dp
                    },
                    bottom = 40.dp,
                )
                .fillMaxWidth(),
            type = ButtonType.PRIMARY,
            size = ButtonSize.MEDIUM,
        )
    }
}

// Sorts by join time, then puts hosts first, moderators next and other participants last
private fun formatParticipantList(participantList: List<Participant>): List<Participant> {
    // Both sorts are stable, so the second sort keeps join-time order inside each role group.
    // Without the first sort, people of the same role would stay in the order the list arrived.
    return participantList.sortedBy {
        it.joinedAt
    }.map {
        // Role flags are read straight from the JSON metadata; `optBoolean` yields false when a
        // key is absent.
        val metadata = it.metadata?.let { JSONObject(it) }
        Triple(
            metadata?.optBoolean("isHost")
                ?: false,
            metadata?.optBoolean("isModerator")
                ?: false,
            it,
        )
    }.sortedBy {
        // A participant flagged both host and moderator ranks as host (0), because `it.first` is
        // checked first. Missing or null metadata gives false for both flags, so that participant
        // ranks 2 (last).
        when {
            it.first -> {
                0
            }

            it.second -> {
                1
            }

            else -> {
                2
            }
        }
    }.map { it.third }
}
