package com.nordavan.callin.ui.room.live.callers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.images.CircularImageWithBorder
import com.nordavan.callin.compose.common.images.GlideCircularImageDefault
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CallerItem
import com.nordavan.callin.ui.room.live.chat.SwipeActionItem
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isHostOrModerator
import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealSwipe
import de.charlex.compose.rememberRevealState
import de.charlex.compose.reset
import io.livekit.android.room.participant.Participant
import io.livekit.android.util.flow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Shows the current caller, or an empty state when there is none. Mute and hang-up controls appear
 * only for hosts and moderators.
 */
@Composable
fun ActiveCallerLayout(
    type: Utility.UserType,
    item: CallerItem?,
    participant: Participant?,
    takeNextCallerLoading: Boolean,
    enableTakeNextCaller: Boolean,
    onTakeNextCaller: () -> Unit,
    onUserAction: (identity: String, action: Utility.UserAction) -> Unit,
    onHangUp: (CallerItem) -> Unit,
    onInviteCallerAsParticipant: (CallerItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(CallinTheme.colors.accent.copy(alpha = 0.1f))
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingDefault
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.active_caller),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nanoBold,
        )
        // With no active caller, hosts and moderators get the take-next button and everyone else
        // sees the empty-state text.
        if(item == null){
            if (isHostOrModerator(type)) {
                Button(
                    text = stringResource(R.string.take_next_caller),
                    onClick = onTakeNextCaller,
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingSmall)
                        .align(Alignment.CenterHorizontally),
                    isLoading = takeNextCallerLoading,
                    enabled = enableTakeNextCaller,
                    buttonSize = ButtonSize.MEDIUM
                )
            } else {
                Text(
                    text = stringResource(R.string.active_caller_empty_state_title),
                    modifier = Modifier
                        .padding(vertical = CallinTheme.dimensions.paddingDefault)
                        .align(Alignment.CenterHorizontally),
                    color = CallinTheme.colors.ocean,
                    style = CallinTheme.typography.mini,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // These defaults hold when there is no participant: not muted, not speaking, not
            // force-muted. With them the host sees the Mute button.
            var isMuted = false
            var isSpeaking = false
            var isForceMuted = false
            if (participant != null) {
                // Recomposes whenever the participant's audio track list changes, so the
                // publication below is re-picked.
                val audioTracks by participant::audioTracks.flow.collectAsState()
                // First subscribed audio publication that has a track attached
                val publication = audioTracks.filter {
                    it.first.subscribed
                }.map { trackPublication ->
                    trackPublication.first
                }.find {
                    it.track != null
                }
                // The muted flow is collected only while such a publication exists; otherwise this
                // is null and the fallback below applies.
                val publicationMuted = publication?.let { it::muted.flow.collectAsState().value }
                // When no subscribed publication has a track attached, the mute state falls back
                // to whether the participant's microphone is enabled.
                isMuted = publicationMuted ?: !participant.isMicrophoneEnabled()
                isSpeaking = participant::isSpeaking.flow.collectAsState().value
                val metadata = participant::metadata.flow.collectAsState().value
                // Metadata must be a JSON object string, since JSONObject throws on any other
                // text. A missing or non-boolean "isForceMuted" key reads as false.
                isForceMuted = if (metadata != null) JSONObject(metadata).optBoolean("isForceMuted") else false
            }

            Row(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.Top
            ) {
                CircularImageWithBorder(
                    photoUrl = item.photo,
                    photoSize = 30.dp,
                    borderWidth = 1.dp,
                    padding = 2.dp,
                    isSpeaking = isSpeaking && (!isMuted || !isForceMuted)
                )
                Column(
                    modifier = Modifier.weight(1f, true),
                    verticalArrangement = Arrangement.spacedBy(
                        CallinTheme.dimensions.paddingMini
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.name,
                        color = CallinTheme.colors.onSurface,
                        style = CallinTheme.typography.smallBold,
                    )
                    Text(
                        text = item.topic,
                        color = CallinTheme.colors.onSurface,
                        style = CallinTheme.typography.small,
                    )
                }
            }
            // Controls act on the live participant and are hidden from everyone who is not a host
            // or moderator.
            if (isHostOrModerator(type)) {
                Row(
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        modifier = Modifier.weight(1f, true),
                        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The toggle follows the force-mute flag from metadata, not the local mute
                        // state. So a caller who muted themselves still gets the Mute button.
                        if (isForceMuted) {
                            Button(
                                text = stringResource(R.string.unmute),
                                onClick = {
                                    participant?.identity?.let { identity ->
                                        onUserAction.invoke(
                                            identity,
                                            Utility.UserAction.UNFORCE_MUTE
                                        )
                                    }
                                },
                                modifier = Modifier.weight(1f, true),
                                iconRes = R.drawable.ic_mic,
                                buttonType = ButtonType.PRIMARY,
                                buttonSize = ButtonSize.SMALL
                            )
                        } else {
                            Button(
                                text = stringResource(R.string.mute),
                                onClick = {
                                    participant?.identity?.let { identity ->
                                        onUserAction.invoke(
                                            identity,
                                            Utility.UserAction.FORCE_MUTE
                                        )
                                    }
                                },
                                modifier = Modifier.weight(1f, true),
                                iconRes = R.drawable.ic_mute,
                                buttonType = ButtonType.TERTIARY,
                                buttonSize = ButtonSize.SMALL
                            )
                        }
                        Button(
                            text = stringResource(R.string.hang_up),
                            onClick = {
                                onHangUp.invoke(item)
                            },
                            modifier = Modifier.weight(1f, true),
                            iconRes = R.drawable.ic_hangup,
                            buttonType = ButtonType.SPECIAL,
                            buttonSize = ButtonSize.SMALL
                        )
                    }
                }
            }
        }
    }
}

/**
 * Two labels pinned to opposite ends of one row above a caller section.
 */
@Composable
fun CallerSectionLabels(
    modifier: Modifier,
    startLabel: String,
    endLabel: String
){
    Row(
        modifier = modifier
            .padding(
                start = CallinTheme.dimensions.paddingLarge,
                end = CallinTheme.dimensions.paddingLarge,
                top = CallinTheme.dimensions.paddingDefault,
                bottom = CallinTheme.dimensions.paddingSmall,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = startLabel,
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nanoBold,
        )
        Text(
            text = endLabel,
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nanoBold,
        )
    }
}

/**
 * One queued caller row. Swiping and the more button are enabled only for hosts and moderators.
 */
@Composable
fun CallerItemLayout(
    modifier: Modifier,
    type: Utility.UserType,
    item: CallerItem,
    showPromoteAction: Boolean,
    onSwipeAction: (action: CallerSwipeAction, item: CallerItem) -> Unit,
    onMore: (CallerItem) -> Unit,
) {
    // The item is bound here so that swipe callbacks report which caller was acted on.
    CallerItemRevealSwipeLayout(
        enableSwipe = isHostOrModerator(type),
        showPromoteAction = showPromoteAction,
        onSwipeAction = { action -> onSwipeAction.invoke(action, item) },
    ) {
        Row(
            modifier = modifier
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingSmall
                ),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.Top
        ) {
            GlideCircularImageDefault(
                photo = item.photo,
                modifier = Modifier.size(24.dp),
                noPhotoResId = R.drawable.ic_user
            )
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.spacedBy(
                    CallinTheme.dimensions.paddingMini
                ),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    color = CallinTheme.colors.onSurface,
                    style = CallinTheme.typography.smallBold,
                )
                Text(
                    text = item.topic,
                    color = CallinTheme.colors.onSurface,
                    style = CallinTheme.typography.small,
                )
            }
            // The more-actions button is offered only to hosts and moderators, the same users who
            // can swipe.
            if (isHostOrModerator(type)) {
                IconButtonGeneric(
                    iconDrawableRes = R.drawable.ic_more,
                    size = 24.dp,
                    iconSize = 20.dp,
                    contentDescription = stringResource(R.string.more_actions),
                    action = { onMore.invoke(item) },
                )
            }
        }
    }
}

/**
 * Declared on ColumnScope so weight can give the empty state all remaining height in the parent
 * column.
 */
@Composable
fun ColumnScope.CallersEmptyState(
    type: Utility.UserType,
    isCallerQueueOpen: Boolean,
    loading: Boolean,
    onStartTakeCallers: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, true)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An open queue shows only a waiting message. A closed queue also explains itself and
        // offers hosts and moderators the button to open it.
        if (isCallerQueueOpen) {
            Text(
                text = stringResource(R.string.callers_on_empty_state_title),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.mini,
                textAlign = TextAlign.Center
            )
        } else {
            Text(
                text = stringResource(R.string.callers_off_empty_state_title),
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.bodyBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.callers_off_empty_state_desc),
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingMini),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.small,
                textAlign = TextAlign.Center
            )
            if (isHostOrModerator(type)) {
                Button(
                    text = stringResource(R.string.start_taking_callers),
                    onClick = onStartTakeCallers,
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                    isLoading = loading,
                    buttonSize = ButtonSize.MEDIUM
                )
            }
        }
    }
}

/**
 * Wraps a row in swipe-to-reveal actions: promote on the start side when allowed, and remove on
 * the end side.
 */
@Composable
private fun CallerItemRevealSwipeLayout(
    enableSwipe: Boolean,
    showPromoteAction: Boolean,
    onSwipeAction: (CallerSwipeAction) -> Unit,
    content: @Composable () -> Unit
) {
    val state = rememberRevealState()
    val coroutineScope = rememberCoroutineScope()
    // Collapses the revealed actions before forwarding the chosen action
    val onHideActions = { action: CallerSwipeAction ->
        coroutineScope.launch {
            // The reset runs in a coroutine, so the action is forwarded at once without waiting
            // for the collapse animation to finish.
            state.reset()
        }
        onSwipeAction.invoke(action)
    }
    RevealSwipe(
        modifier = Modifier,
        enableSwipe = enableSwipe,
        directions = if(showPromoteAction) setOf(RevealDirection.StartToEnd, RevealDirection.EndToStart) else setOf(RevealDirection.StartToEnd),
        maxRevealDp = 100.dp,
        state = state,
        backgroundCardStartColor = Color.Transparent,
        backgroundCardEndColor = Color.Transparent,
        backgroundCardCollapsedColor = Color.Transparent,
        shape = RoundedCornerShape(0.dp),
        hiddenContentStart = {
            if (showPromoteAction) {
                SwipeActionItem(
                    label = stringResource(R.string.promote),
                    onClick = remember(onHideActions) { { onHideActions(CallerSwipeAction.PROMOTE) } },
                    backgroundColor = CallinTheme.colors.primary,
                    width = 100.dp
                )
            }
        },
        hiddenContentEnd = {
            SwipeActionItem(
                label = stringResource(R.string.remove),
                onClick = remember(onHideActions) { { onHideActions(CallerSwipeAction.REMOVE) } },
                backgroundColor = CallinTheme.colors.highlight,
                width = 100.dp
            )
        },
        content = { content() }
    )
}
