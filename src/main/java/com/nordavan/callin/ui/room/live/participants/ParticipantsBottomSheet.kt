/*
 * Shows a live room's people in a bottom sheet: a waiting room of join requests and a sorted
 * participant list for hosts and moderators, plus a share-link section for everyone. The fragment
 * reads shared state from two activity-scoped view models and passes callbacks into a single
 * Compose tree. Those callbacks either call view-model methods directly or open child bottom
 * sheets for user options and kicking. Each participant row observes the participant's audio
 * tracks and JSON metadata to show its mute state and role badge. Which rows and actions appear
 * depends on the viewer's user type.
 */
package com.nordavan.callin.ui.room.live.participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TabRow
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
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.BadgeSmall
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.images.GlideCircularImageDefault
import com.nordavan.callin.compose.common.tab.TabDefaults
import com.nordavan.callin.compose.common.tab.TabPrimaryItem
import com.nordavan.callin.compose.common.toggle.ToggleRow
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.useroptions.KickUserBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.UserOptionsBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.VideoParticipantOptionsPopUp
import com.nordavan.callin.util.Constants.MAX_ROOM_PARTICIPANTS
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.share
import com.nordavan.callin.util.toJSONObjectOrNull
import dagger.hilt.android.AndroidEntryPoint
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.Participant
import io.livekit.android.util.flow

/**
 * Hilt entry point, so the activity-scoped view models below can be injected through Hilt.
 */
@AndroidEntryPoint
class ParticipantsBottomSheet : Hilt_ParticipantsBottomSheet() {

    /**
     * Scoped to the activity, so this sheet sees the same participants, join requests, tab choice
     * and room data as the activity and other fragments in it.
     */
    private val liveRoomViewModel by activityViewModels<LiveRoomViewModel>()
    /**
     * Also activity-scoped; it receives every moderation action except kick, which goes through a
     * confirmation sheet first.
     */
    private val participantActionsViewModel by activityViewModels<ParticipantActionsViewModel>()

    companion object {
        // The request key is stored in the fragment arguments, which Android restores when the
        // fragment is recreated, so it outlives configuration changes.
        fun newInstance(requestKey: String): ParticipantsBottomSheet {
            val args = bundleOf("request_key" to requestKey)
            val fragment = ParticipantsBottomSheet()
            fragment.arguments = args
            return fragment
        }

        // Convenience wrapper: builds the sheet, shows it under the given tag (default
        // "ParticipantsBottomSheet") and returns it so the caller can keep a reference.
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "ParticipantsBottomSheet"
        ): ParticipantsBottomSheet {
            val sheet = newInstance(requestKey)

            sheet.show(fragmentManager, tag)
            return sheet
        }
    }

    /**
     * Returns a Compose-backed view whose callbacks forward to this fragment's methods, so child
     * sheets are opened through this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            ParticipantsLayout(
                liveRoomViewModel = liveRoomViewModel,
                showUserOptionsSheet = { participantIdentity, participantName, roomId ->
                    showUserOptionsSheet(participantIdentity, participantName, roomId)
                },
                showKickUserSheet = { participantIdentity, participantName, roomId ->
                    showKickUserSheet(participantIdentity, participantName, roomId)
                },
                showInfoSheet = { title, bodyText ->
                    showInfoSheet(title, bodyText)
                },
                participantActionsViewModel = participantActionsViewModel,
            )
        }
    }

    /**
     * Opens the per-user options sheet on childFragmentManager, so that sheet belongs to this one
     * and is removed when this sheet goes away.
     */
    internal fun showUserOptionsSheet(
        participantIdentity: String,
        participantName: String,
        roomId: String
    ) {
        UserOptionsBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            roomId = roomId,
            participantIdentity = participantIdentity,
            username = participantName
        )
    }

    /**
     * Opens the kick sheet rather than kicking at once; reached only from the popup's KICK action
     * in ParticipantItem.
     */
    internal fun showKickUserSheet(
        participantIdentity: String,
        participantName: String,
        roomId: String
    ) {
        KickUserBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            roomId = roomId,
            participantIdentity = participantIdentity,
            username = participantName
        )
    }

    /**
     * Root composable: picks which tab and rows to show from the viewer's user type and the
     * selected tab, and routes row actions to the callbacks it receives.
     */
    @Composable
    private fun ParticipantsLayout(
        liveRoomViewModel: LiveRoomViewModel,
        participantActionsViewModel: ParticipantActionsViewModel,
        showUserOptionsSheet: (participantIdentity: String, participantName: String, roomId: String) -> Unit,
        showKickUserSheet: (participantIdentity: String, participantName: String, roomId: String) -> Unit,
        showInfoSheet: (title: String, bodyText: String) -> Unit
    ) {
        // Delegated state read, so this composable recomposes whenever the view model publishes a
        // new participant list.
        val participants by liveRoomViewModel.participantList
        // Room events are collected here with false as the initial value, so the when below
        // matches nothing until a real event arrives.
        val lastRoomEvent = liveRoomViewModel.lastRoomEvent.collectAsStateLifecycleAware(false)
        // Sorted into host, moderator, participant order on every recomposition, not only when the
        // list itself changes.
        var participantsList = formatParticipantList(participants)
        // A metadata change can change who is host or moderator, so this branch sorts again from
        // the participants' current metadata.
        when (lastRoomEvent.value) {
            is RoomEvent.ParticipantMetadataChanged -> {
                participantsList = formatParticipantList(participants)
            }

            else -> {}
        }

        // Pending join requests, shown in the waiting-room tab and counted in its badge.
        val joinRequestList by liveRoomViewModel.joinRequests
        val participantsSize = participantsList.size
        // Drives both the red badge color and disabling every Allow button; for example, with
        // MAX_ROOM_PARTICIPANTS at 9, nine participants already count as full.
        val maxParticipantLimitReached = participantsSize >= MAX_ROOM_PARTICIPANTS
        // Starts as PARTICIPANT until the real type arrives, so host-only UI is hidden on the
        // first frame.
        val userType =
            liveRoomViewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT)

        // Dismissing the sheet layout closes the whole fragment.
        BottomSheetLayout(
            onDismissRequest = {
                dismiss()
            }) {
            // The tab choice lives in the activity-scoped view model, so reopening the sheet keeps
            // the last tab.
            val selectedTabType = liveRoomViewModel.selectedParticipantsTabType.value
            // Only hosts and moderators get the tab row; other users see just the share section
            // below.
            if (userType.value.isHostOrModerator()) {
                // Tab order must match the enum's ordinal values, because selectedTabIndex and the
                // indicator both use selectedTabType.ordinal.
                TabRow(
                    selectedTabIndex = selectedTabType.ordinal,
                    modifier = Modifier
                        .padding(
                            top = CallinTheme.dimensions.paddingLarge,
                            bottom = CallinTheme.dimensions.paddingDefault
                        )
                        .fillMaxWidth(),
                    divider = {},
                    indicator = { tabPositions ->
                        TabDefaults.IndicatorPrimary(
                            tabPositions = tabPositions,
                            selectedTabIndex = selectedTabType.ordinal
                        )
                    },
                    tabs = {
                        TabPrimaryItem(
                            text = stringResource(id = R.string.waiting_room),
                            style = CallinTheme.typography.smallBold,
                            selected = selectedTabType == ParticipantsTabsListType.WAITING_ROOM,
                            onClick = {
                                liveRoomViewModel.setSelectedParticipantsTabType(
                                    ParticipantsTabsListType.WAITING_ROOM
                                )
                            },
                            backgroundColor = CallinTheme.colors.surface,
                            badge = if (joinRequestList.isEmpty()) {
                                // No badge at all when nobody is waiting.
                                null
                            } else {
                                {
                                    // Badge shows the number of pending requests, for example "3".
                                    BadgeSmall(joinRequestList.size.toString())
                                }
                            }
                        )
                        TabPrimaryItem(
                            text = stringResource(id = R.string.participants),
                            style = CallinTheme.typography.smallBold,
                            selected = selectedTabType == ParticipantsTabsListType.PARTICIPANTS,
                            onClick = {
                                liveRoomViewModel.setSelectedParticipantsTabType(
                                    ParticipantsTabsListType.PARTICIPANTS
                                )
                            },
                            backgroundColor = CallinTheme.colors.surface,
                            badge = {
                                Text(
                                    text = "$participantsSize/9",
                                    color = if (maxParticipantLimitReached) {
                                        // Red once the participant count reaches
                                        // MAX_ROOM_PARTICIPANTS; the badge text reads like "9/9".
                                        CallinTheme.colors.error
                                    } else {
                                        // Normal badge color while there is still room, for
                                        // example "4/9".
                                        CallinTheme.colors.ocean
                                    },
                                    style = CallinTheme.typography.tinyBold
                                )
                            }
                        )
                    }
                )
            }

            // The interop connection passes nested scroll events to the enclosing View hierarchy,
            // so scrolling the list and dragging the sheet work together.
            LazyColumn(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection()),
            ) {
                // The tab content and the separator are added only for hosts and moderators; other
                // users' lazy list holds only the share item.
                if (userType.value.isHostOrModerator()) {
                    when (selectedTabType) {
                        ParticipantsTabsListType.WAITING_ROOM -> {
                            // An empty waiting room shows a single placeholder item instead of an
                            // empty list.
                            if (joinRequestList.isEmpty()) {
                                // Uses a shared composable lambda from
                                // ParticipantsBottomSheetSingletons for the empty-state row.
                                item(content = ParticipantsBottomSheetSingletons.waitingRoomEmptyState)
                            } else {
                                // One row per join request; approve and reject go straight to the
                                // live room view model with the request item.
                                itemsIndexed(joinRequestList) { _, request ->
                                    JoinRequestItemLayout(
                                        joinRequestItem = request,
                                        maxParticipantsLimitReached = maxParticipantLimitReached,
                                        onApproveRequest = { joinRequestItem ->
                                            liveRoomViewModel.approveJoinRequest(
                                                joinRequestItem
                                            )
                                        },
                                        onRejectRequest = { joinRequestItem ->
                                            liveRoomViewModel.rejectJoinRequest(
                                                joinRequestItem
                                            )
                                        },
                                    )
                                }
                            }
                        }

                        ParticipantsTabsListType.PARTICIPANTS -> {
                            // Rows follow the host, moderator, participant order from
                            // formatParticipantList.
                            itemsIndexed(participantsList) { _, participant ->
                                ParticipantItem(
                                    userType = userType.value,
                                    participant = participant,
                                    onClick = { participantIdentity, participantName ->
                                        liveRoomViewModel.liveRoomId?.let { roomId ->
                                            showUserOptionsSheet(
                                                participantIdentity,
                                                participantName,
                                                roomId
                                            )
                                        }
                                    },
                                    onUserAction = { targetIdentity, targetName, userAction ->
                                        val roomId = liveRoomViewModel.liveRoomId
                                        roomId?.let {
                                            // Runs only when a room id exists; kick needs a
                                            // confirmation sheet, while all other actions go
                                            // straight to the actions view model.
                                            when (userAction) {
                                                Utility.UserAction.KICK -> {
                                                    showKickUserSheet(
                                                        targetIdentity,
                                                        targetName,
                                                        roomId
                                                    )
                                                }

                                                else -> {
                                                    participantActionsViewModel.userAction(
                                                        userAction,
                                                        targetIdentity,
                                                        roomId
                                                    )
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }

                    // Separator between the tab content and the share section, shown only when
                    // there is tab content above it.
                    item(content = ParticipantsBottomSheetSingletons.shareSectionSeparator)
                }

                // The share section is the last item for every user type.
                item {
                    ShareRoomLinkLayout(
                        liveRoomViewModel = liveRoomViewModel,
                        modifier = Modifier.padding(
                            start = CallinTheme.dimensions.paddingDefault,
                            top = CallinTheme.dimensions.paddingLarge,
                            end = CallinTheme.dimensions.paddingDefault
                        ),
                        showInfoSheet = showInfoSheet
                    )
                }
            }
        }
    }
}

/**
 * Placeholder for an empty waiting room: a centered title and a description below it.
 */
@Composable
internal fun WaitingRoomEmptyState() {
    // Two padding calls stack: the outer one is applied outside fillMaxWidth, the inner vertical
    // 40dp and horizontal padding inside it.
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
 * One waiting-room row: avatar and name on the left, Reject and Allow buttons on the right.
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
    // Outer vertical padding sits outside the full-width area, and the inner horizontal and
    // vertical padding sits inside it.
    Row(
        modifier = Modifier
            .padding(vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
    ) {
        // The weight lets the avatar and name take the remaining width, so a long name is cut with
        // an ellipsis instead of pushing the buttons away.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        ) {
            // Falls back to the tinted user icon when the request has no usable photo.
            GlideCircularImageDefault(
                joinRequestItem.photo,
                Modifier.size(24.dp),
                placeHolderResource = R.drawable.ic_user,
                placeHolderTintColor = CallinTheme.colors.onSurface,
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
            // Reject stays enabled even when the room is full.
            Button(
                text = stringResource(R.string.reject),
                onClick = { onRejectRequest(joinRequestItem) },
                buttonSize = ButtonSize.SMALL,
                buttonType = ButtonType.TERTIARY,
            )
            // Allow is disabled once the participant limit is reached, so no more requests can be
            // approved until someone leaves.
            Button(
                text = stringResource(R.string.allow),
                onClick = { onApproveRequest(joinRequestItem) },
                buttonSize = ButtonSize.SMALL,
                buttonType = ButtonType.PRIMARY,
                enabled = !maxParticipantsLimitReached,
            )
        }
    }
}

/**
 * One participant row, built from the participant's live audio state and metadata; options are
 * offered only where the viewer's role outranks the target's.
 */
@Composable
private fun ParticipantItem(
    userType: Utility.UserType,
    participant: Participant,
    onClick: (identity: String, name: String) -> Unit,
    onUserAction: ((String, String, Utility.UserAction) -> Unit)? = null,
) {
    // Collects the participant's audio track list as state, so the row updates when tracks are
    // published or removed.
    val audioTracks = participant::audioTracks.flow.collectAsState().value
    // Picks the first subscribed audio publication that holds a track, and null when there is
    // none.
    val audioPublication =
        audioTracks.filter {
            it.first.subscribed
        }.map {
            it.first
        }.find {
            it.track != null
        }
    // With such a publication, the muted flag comes from its own muted flow; otherwise the row
    // treats a disabled microphone as muted.
    val isMuted = audioPublication?.let {
        it::muted.flow.collectAsState().value
    } ?: !participant.isMicrophoneEnabled()

    // Role and profile data come from the participant's JSON metadata
    val metadata = participant::metadata.flow.collectAsState().value
    // Null metadata, or metadata that does not parse as JSON, leaves every field below at its
    // default.
    val parsedMetadata = metadata?.toJSONObjectOrNull()
    // optBoolean returns false for a missing key, so a participant without role keys counts as a
    // plain participant.
    val isModerator = parsedMetadata?.optBoolean("isModerator") ?: false
    val isHost = parsedMetadata?.optBoolean("isHost") ?: false
    val isForceMuted = parsedMetadata?.optBoolean("isForceMuted") ?: false
    // optString returns an empty string for a missing key, so the row can show an empty name and
    // the placeholder avatar.
    val name = parsedMetadata?.optString("name") ?: ""
    val photo = parsedMetadata?.optString("photo") ?: ""
    // Hosts may act on anyone who is not a host, moderators only on plain participants, and
    // participants on nobody; for example, a moderator viewing another moderator gets false.
    val showOptionsEnabled = (userType == Utility.UserType.HOST && !isHost) ||
        (userType == Utility.UserType.MODERATOR && !isModerator && !isHost)
    // Controls whether the options popup is open, and is remembered for this row.
    var showOptions by remember { mutableStateOf(false) }
    // Tapping the row works only when options are enabled and the participant has an identity, and
    // it opens the user options sheet with the name from the metadata.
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
                placeHolderResource = R.drawable.ic_user,
                placeHolderTintColor = CallinTheme.colors.onSurface,
            )
            // fill = false lets the name shrink to fit its text, so the mute icons stay right next
            // to it.
            Text(
                text = name,
                modifier = Modifier.weight(1f, fill = false),
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.miniBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Force-muted comes from metadata, separate from the live muted state, and gets its
            // own icon.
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
            // Red circular mute badge, driven by the live audio state computed above.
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
            // Host wins over moderator if both flags are set; only hosts and moderators get a
            // colored tag.
            val (userTagColor, userTagText) = if (isHost) {
                CallinTheme.colors.primary to stringResource(R.string.host)
            } else if (isModerator) {
                CallinTheme.colors.accent to stringResource(R.string.moderator)
            } else {
                null to stringResource(R.string.participant)
            }
            // A plain participant has no color, so the shield icon is left out and only the text
            // shows.
            if (userTagColor != null) {
                IconWithResource(
                    R.drawable.ic_shield_check_fill,
                    Modifier
                        .padding(end = CallinTheme.dimensions.paddingMini)
                        .size(12.dp),
                    tint = userTagColor,
                )
            }
            Text(
                modifier = Modifier.weight(1f, fill = false),
                text = userTagText,
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.nano,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A fixed 24dp box keeps the tag text in the same place whether or not the options
            // button is shown.
            Box(
                modifier = Modifier
                    .padding(start = CallinTheme.dimensions.paddingSmall)
                    .size(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (showOptionsEnabled) {
                    // The more button only opens the popup; the popup decides which actions to
                    // list from the roles passed to it.
                    IconButtonGeneric(
                        icon = R.drawable.ic_more,
                        buttonSize = 24.dp,
                        iconSize = 16.dp,
                        iconTint = CallinTheme.colors.onSurface,
                        onClick = {
                            showOptions = true
                        },
                    )
                    // Any chosen action closes the popup first, then is passed up with this
                    // participant's identity and name if the identity is not null.
                    VideoParticipantOptionsPopUp(
                        showOptions,
                        userType,
                        participant,
                        isForceMuted,
                        isHost,
                        isModerator,
                        onDismissRequest = { showOptions = false },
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
 * Share section: a title, a role-specific description, an approval toggle for hosts and
 * moderators, and a share button.
 */
@Composable
fun ShareRoomLinkLayout(
    liveRoomViewModel: LiveRoomViewModel,
    modifier: Modifier,
    showInfoSheet: (title: String, desc: String) -> Unit,
) {
    val context = LocalContext.current
    // Current room response; its data provides requiresApproval, the link and the creator's
    // display name.
    val liveRoomResource = liveRoomViewModel.liveRoomResponse.value
    val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(initial = Utility.UserType.PARTICIPANT).value
    // Local toggle state, reset whenever the server's requiresApproval value changes, so a local
    // change shows at once and later server values still win.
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
        // Hosts and moderators see a different description from plain participants.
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
        // Only hosts and moderators can change whether joining needs approval.
        if (userType.isHostOrModerator()) {
            val requireApprovalInfoTitle = stringResource(R.string.require_approval_info_title)
            val requireApprovalInfoDesc = stringResource(R.string.require_approval_info_desc)
            // A null requiresApproval shows the toggle as off.
            ToggleRow(
                text = stringResource(R.string.require_approval),
                checked = requireApproval.value ?: false,
                onCheckedChanged = {
                    liveRoomViewModel.liveRoomId?.let { roomId ->
                        requireApproval.value = it
                        // The switch changes only when a room id exists; it updates the local
                        // value first, then asks the view model to save it.
                        liveRoomViewModel.updateRequiresApproval(roomId, it)
                    }
                },
                showInfoSheet = remember(showInfoSheet, requireApprovalInfoTitle, requireApprovalInfoDesc) {
                    { showInfoSheet(requireApprovalInfoTitle, requireApprovalInfoDesc) }
                },
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
            )
        }
        // Null when there is no room data or no link, and then the share button does nothing.
        val shareText = liveRoomResource.toData()?.let { room ->
            room.link?.let { stringResource(R.string.share_link_text, room.user.fragments.userBasicItem.displayName, it) }
        }
        Button(
            text = stringResource(R.string.share_link),
            onClick = {
                shareText?.let {
                    // Passes the formatted text, which holds the creator's display name and the
                    // link, to the context's share helper.
                    context.share(it)
                }
            },
            icon = R.drawable.ic_share,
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
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.MEDIUM,
        )
    }
}

// Sorts by join time, then puts hosts first, moderators next and other participants last
private fun formatParticipantList(participantList: List<Participant>): List<Participant> {
    // sortedBy is stable, so the second sort keeps join order inside each role group; for example,
    // D host joined at 0, A moderator at 1, C participant at 2 and B host at 3 end up as D, B, A,
    // C.
    return participantList.sortedBy {
        it.joinedAt
    }.map {
        // Metadata is parsed once per participant; null or unparseable metadata gives both flags
        // false.
        val metadata = it.metadata?.toJSONObjectOrNull()
        Triple(
            metadata?.optBoolean("isHost")
                ?: false,
            metadata?.optBoolean("isModerator")
                ?: false,
            it,
        )
    }.sortedBy {
        // Rank 0 for hosts, 1 for moderators, 2 for everyone else; the host check comes first, so
        // a participant with both flags ranks as host.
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
