package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.BadgeDot
import com.nordavan.callin.compose.common.BadgeSmall
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isHostOrModerator

// Bottom action row of the live room: the toggle buttons for mic and camera,
// plus the participants, chat and options buttons with their badges.
@Composable
fun LiveRoomBottomActions(
    modifier: Modifier,
    userType: Utility.UserType,
    liveKitState: LiveKitState,
    joinRequestsCount: Int,
    totalCallersCount: Int,
    cameraEnabled: Boolean,
    micEnabled: Boolean,
    isForceMuted: Boolean,
    showNewMessageIndicator: Boolean,
    onToggleCamera: (Boolean) -> Unit,
    onToggleMic: (Boolean) -> Unit,
    showParticipantsSheet: () -> Unit,
    showLiveChatSheet: () -> Unit,
    showLiveRoomOptionsSheet: () -> Unit
) {

    // Read here because a composition local can only be read during composition, not inside the
    // onClick lambdas.
    val haptic = LocalHapticFeedback.current

    Column(modifier = modifier) {
        Separator(modifier = Modifier.fillMaxWidth())
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 40.dp,
                    vertical = CallinTheme.dimensions.paddingMedium
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {

            // The mic can't be toggled while force-muted or while LiveKit is not Connected. Haptic
            // feedback fires only when switching the mic on.
            LiveRoomBottomAction(
                iconOff = R.drawable.ic_mute,
                iconOn = R.drawable.ic_mic,
                isSelected = micEnabled,
                onClick = {
                    if (!micEnabled) haptic.performHapticFeedback(
                        HapticFeedbackType.LongPress
                    )
                    onToggleMic(!micEnabled)
                },
                enabled = !isForceMuted && liveKitState == LiveKitState.Connected
            )

            val context = LocalContext.current

            // Unlike the mic, the camera is gated only on the Connected state. Haptic feedback
            // fires only when switching the camera on.
            LiveRoomBottomAction(
                iconOff = R.drawable.ic_novideo,
                iconOn = R.drawable.ic_video,
                isSelected = cameraEnabled,
                onClick = {
                    if (!cameraEnabled) haptic.performHapticFeedback(
                        HapticFeedbackType.LongPress
                    )
                    onToggleCamera(!cameraEnabled)
                },
                enabled = liveKitState == LiveKitState.Connected
            )

            // The join request count badge appears only for hosts and moderators, and only when
            // the count is above zero.
            BadgedBox(
                badge = {
                    if (userType.isHostOrModerator() && joinRequestsCount > 0) {
                        BadgeSmall(
                            text = joinRequestsCount.toString(),
                            modifier = Modifier.offset(
                                x = (-13).dp, y = 13.dp
                            )
                        )
                    }
                }
            ) {
                // Both icons are the same and isSelected is always true, so this button never
                // shows an off state. Hosts and moderators get the people icon; everyone else gets
                // the invite icon.
                val invitePersonIcon = if (userType.isHostOrModerator())
                    R.drawable.ic_people else R.drawable.ic_invite_person
                LiveRoomBottomAction(
                    iconOff = invitePersonIcon,
                    iconOn = invitePersonIcon,
                    isSelected = true,
                    onClick = showParticipantsSheet
                )
            }

            Box {
                LiveRoomBottomAction(
                    iconOff = R.drawable.ic_livechat,
                    iconOn = R.drawable.ic_livechat,
                    isSelected = true,
                    onClick = showLiveChatSheet
                )
                // Drawn after the button in the same Box, so the dot sits over the button's
                // top-end corner.
                if (showNewMessageIndicator) {
                    Row(
                        modifier = Modifier.align(Alignment.TopEnd),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BadgeDot(modifier = Modifier.padding(top = 10.dp, end = 10.dp))
                    }
                }
            }

            BadgedBox(
                badge = {
                    if (userType.isHostOrModerator()) {
                        // The first matching branch wins, so the caller dot replaces the join
                        // request count whenever totalCallersCount is above zero; the count shows
                        // only when there are no callers.
                        when {
                            totalCallersCount > 0 -> {
                                BadgeDot(
                                    modifier = Modifier.offset(
                                        x = (-15).dp,
                                        y = 22.dp
                                    )
                                )
                            }

                            joinRequestsCount > 0 -> {
                                BadgeSmall(
                                    text = joinRequestsCount.toString(),
                                    modifier = Modifier.offset(
                                        x = (-10).dp, y = 10.dp
                                    )
                                )
                            }
                        }
                    }
                }
            ) {
                LiveRoomBottomAction(
                    iconOff = R.drawable.ic_more,
                    iconOn = R.drawable.ic_more,
                    isSelected = true,
                    onClick = showLiveRoomOptionsSheet
                )
            }
        }
    }
}

@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    onBackClick: () -> Unit
) {
    Column(modifier = modifier) {
        // The timer shows a placeholder and the leave button is hidden, so back is the only action
        // here.
        LiveRoomTopBar(
            timerText = "-:--",
            showBackButton = true,
            showLeaveButton = false,
            onBackClick = onBackClick,
            onLeaveClick = {}
        )

        // weight(1f) fills the height left under the top bar, so the message is centred in that
        // space.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.error_try_later),
                style = CallinTheme.typography.headingMedium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(CallinTheme.dimensions.paddingMedium))

            // A null errorMessage falls back to the generic connection error string.
            Text(
                text = errorMessage
                    ?: stringResource(id = R.string.error_current_connect),
                style = CallinTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
        }
    }
}
