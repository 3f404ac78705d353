/*
 * Builds the popup of actions a host or moderator can take on another participant in a live room,
 * and reports the chosen item through onUserAction. Which items appear depends on the viewer's
 * userType, the target's host and moderator flags, its microphone state and whether it is
 * force-muted. Items appear in a fixed order: moderator role change, then mute, then the
 * permanent-mute toggle and kick.
 */
package com.nordavan.callin.ui.room.live.useroptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.DropdownMenuPopUp
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.util.Utility.UserAction
import com.nordavan.callin.util.Utility.UserType
import com.nordavan.callin.util.isHostOrModerator
import io.livekit.android.room.participant.Participant

@Composable
fun VideoParticipantOptionsPopUp(
    expanded: Boolean,
    userType: UserType,
    participant: Participant,
    isForceMuted: Boolean,
    isHost: Boolean,
    isModerator: Boolean,
    onDismissRequest: () -> Unit,
    onUserAction: (UserAction) -> Unit,
) {
    // A moderator only gets the full action set for participants who are neither host nor moderator
    val isControlling = userType == UserType.MODERATOR && !isHost && !isModerator

    // A host controls everyone. For example, a moderator viewing another moderator gets false
    // here, so at most Mute is shown, with no separator.
    val isHostOrControlling =
        userType == UserType.HOST || isControlling

    DropdownMenuPopUp(expanded = expanded, onDismissRequest = onDismissRequest) {
        // Only a host sees the role item, and it switches between promote and remove based on the
        // target's current moderator flag.
        if (userType == UserType.HOST) {
            if (isModerator) {
                PopupItem(text = stringResource(id = R.string.remove_as_moderator),
                    onClick = { onUserAction(UserAction.REMOVE_AS_MODERATOR) },
                    icon = R.drawable.ic_remove_moderator
                )
            } else {
                PopupItem(text = stringResource(
                        id = R.string.promote_to_moderator,
                    ),
                    onClick = { onUserAction(UserAction.PROMOTE_TO_MODERATOR) },
                    icon = R.drawable.ic_promote_moderator_secondary
                )
            }
        }

        // Mute appears only while the target's microphone is on. Its separator is drawn only when
        // the controlling items follow below it.
        if (userType.isHostOrModerator() && participant.isMicrophoneEnabled()) {
            PopupItem(text = stringResource(id = R.string.mute),
                onClick = { onUserAction(UserAction.MUTE) }, showSeparator = isHostOrControlling,
                icon = R.drawable.ic_mute
            )
        }

        if (isHostOrControlling) {
            // The permanent-mute item offers the opposite of the target's current forced state.
            if (isForceMuted) {
                PopupItem(text = stringResource(id = R.string.undo_permanent_mute),
                    onClick = { onUserAction(UserAction.UNFORCE_MUTE) },
                    icon = R.drawable.ic_undo_force_mute_secondary
                )
            } else {
                PopupItem(text = stringResource(id = R.string.permanent_mute),
                    onClick = { onUserAction(UserAction.FORCE_MUTE) },
                    icon = R.drawable.ic_force_mute_secondary
                )
            }
            // Kick is always the last item, so it draws no separator.
            PopupItem(text = stringResource(id = R.string.kick),
                onClick = { onUserAction(UserAction.KICK) },
                showSeparator = false,
                icon = R.drawable.ic_kick_user
            )
        }
    }
}
