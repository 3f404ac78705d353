/*
 * Shows the moderation actions a host or moderator can take on one participant of a live room:
 * promote to or remove as moderator, mute, permanently mute or undo it, and kick. The fragment
 * reads the room id, participant identity and username from its arguments and renders a Compose
 * layout. That layout finds the participant in LiveRoomViewModel's list and observes its audio
 * tracks, mute state and JSON metadata to decide which rows to show. Most actions go to
 * ParticipantActionsViewModel and close the sheet at once. Kick instead opens a nested
 * KickUserBottomSheet, and this sheet closes only when that child posts a USER_KICKED result.
 */
package com.nordavan.callin.ui.room.live.useroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.toJSONObjectOrNull
import dagger.hilt.android.AndroidEntryPoint
import io.livekit.android.util.flow

@AndroidEntryPoint
class UserOptionsBottomSheet : Hilt_UserOptionsBottomSheet() {

    /**
     * Scoped to the activity, so this sheet shares its room state with the screen that opened it
     * rather than creating its own copy.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()
    /**
     * The same key is used to register the result listener in onCreate and is passed to
     * KickUserBottomSheet, so the two must match or the kick result never reaches this sheet.
     */
    private val kickUserSheetKey = "kick_user_sheet_key"
    private val participantActionsViewModel: ParticipantActionsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on childFragmentManager because showKickUserSheet shows the kick sheet there.
        // Passing this as the lifecycle owner ties delivery to the sheet's lifecycle. A result
        // without a KickUserActions value fails the safe cast and is ignored.
        childFragmentManager.setFragmentResultListener(
            kickUserSheetKey,
            this,
        ) { requestKey, result ->
            (result
                .getSerializable("kick_user_action") as? KickUserActions)
                ?.let {
                    // Only USER_KICKED closes this sheet; any other value leaves it open so the
                    // user can pick another action.
                    when (it) {
                        KickUserActions.USER_KICKED -> {
                            dismiss()
                        }
                        else -> {}
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; the Compose view built below is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            val roomId = arguments?.getString(ROOM_ID)
            val participantIdentity = arguments?.getString(PARTICIPANT_IDENTITY)
            // A missing username falls back to an empty string and is used only as the sheet
            // title.
            val username = arguments?.getString(USERNAME) ?: ""

            // Without a room id or participant identity there is nothing to act on, so the content
            // is left empty.
            if (roomId != null && participantIdentity != null) {
                UserOptionsLayout(
                    liveRoomViewModel,
                    participantActionsViewModel,
                    roomId,
                    participantIdentity,
                    username,
                ) { participantIdentity, username, roomId ->
                    showKickUserSheet(participantIdentity, username, roomId)
                }
            }
        }
    }

    /**
     * Hands over the shared kickUserSheetKey so the nested sheet's result comes back to the
     * listener set up in onCreate.
     */
    fun showKickUserSheet(participantIdentity: String, username: String, roomId: String) {

        KickUserBottomSheet.showBottomSheet(
            childFragmentManager,
            kickUserSheetKey,
            roomId,
            participantIdentity,
            username,
        )
    }

    @Composable
    private fun UserOptionsLayout(
        liveRoomViewModel: LiveRoomViewModel,
        participantActionsViewModel: ParticipantActionsViewModel,
        roomId: String,
        participantIdentity: String,
        username: String,
        showKickUserSheet: (participantIdentity: String, username: String, roomId: String) -> Unit,
    ) {
        val participants = liveRoomViewModel.participantList.value
        // If the identity is not in the list, participant is null and only the title bar with its
        // close icon is drawn.
        val participant = participants.firstOrNull { it.identity == participantIdentity }
        // Until userType emits, the viewer is treated as a PARTICIPANT, so none of the action rows
        // are shown.
        val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT).value

        BottomSheetLayout(
            onDismissRequest = { dismiss() },
            showBackIcon = false,
            title = username,
            showCloseIcon = true,
        ) {
            // The nested-scroll interop connection lets this Compose scroll work together with the
            // View-based bottom sheet's drag handling.
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(top = CallinTheme.dimensions.paddingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                participant?.let {
                    // Keeps only subscribed publications and takes the first one that has a track.
                    // For example, if the list holds an unsubscribed publication and then a
                    // subscribed one with a track, the second is used.
                    val microphonePublication = it::audioTracks.flow
                        .collectAsState().value
                        .filter { (publication, _) -> publication.subscribed }
                        .map { (publication, _) -> publication }
                        .firstOrNull { publication -> publication.track != null }

                    // Follows that publication's muted flag live. This is null when no subscribed
                    // publication with a track exists.
                    var isMuted = microphonePublication?.let { publication ->
                        publication::muted.flow.collectAsState().value
                    }
                    // Without a usable publication, falls back to the participant's microphone
                    // state: a disabled microphone counts as muted.
                    if (isMuted == null) {
                        isMuted = !it.isMicrophoneEnabled()
                    }

                    // Roles and the force-mute flag come from the participant's metadata JSON. If
                    // the metadata is absent or not valid JSON, all three flags are false.
                    val metadata = it::metadata.flow.collectAsState().value
                    val json = metadata?.toJSONObjectOrNull()
                    val isHost = json?.optBoolean("isHost") ?: false
                    val isModerator = json?.optBoolean("isModerator") ?: false
                    val isForceMuted = json?.optBoolean("isForceMuted") ?: false

                    // A participant with neither flag set counts as a plain participant.
                    val isParticipantType = !isHost && !isModerator

                    // Hosts may act on anyone; moderators only on plain participants.
                    val showUserOptions =
                        userType == Utility.UserType.HOST || (userType == Utility.UserType.MODERATOR && isParticipantType)

                    // Shared handler for every row. Kick only opens the confirmation sheet and
                    // does not dismiss, because dismissal waits for the kick result. Every other
                    // action is sent and the sheet closes.
                    val userAction: (userAction: Utility.UserAction) -> Unit = { userAction ->
                        if (userAction == Utility.UserAction.KICK) {
                            showKickUserSheet(participantIdentity, username, roomId)
                        } else {
                            participantActionsViewModel.userAction(
                                userAction = userAction,
                                participantId = participantIdentity,
                                roomId = roomId,
                            )
                            dismiss()
                        }
                    }

                    // Only hosts see the moderator row, and it switches between promoting and
                    // removing depending on the participant's current isModerator flag.
                    if (userType == Utility.UserType.HOST) {
                        if (isModerator) {
                            UserAction(
                                label = stringResource(id = R.string.remove_as_moderator),
                                icon = R.drawable.ic_person,
                                iconTint = CallinTheme.colors.highlight,
                                onClick = remember(userAction) {
                                    {
                                        userAction(Utility.UserAction.REMOVE_AS_MODERATOR)
                                    }
                                }
                            )
                        } else {
                            UserAction(
                                label = stringResource(id = R.string.promote_to_moderator),
                                icon = R.drawable.ic_promote_moderator,
                                iconTint = CallinTheme.colors.primary,
                                onClick = remember(userAction) {
                                    {
                                        userAction(Utility.UserAction.PROMOTE_TO_MODERATOR)
                                    }
                                }
                            )
                        }
                        UserOptionsSheetItemSeparator()
                    }
                    // The mute row shows only while the participant is unmuted. A moderator
                    // looking at a host or another moderator can still get this row, even though
                    // showUserOptions is false for them.
                    if (userType.isHostOrModerator() && !isMuted) {
                        UserAction(
                            label = stringResource(id = R.string.mute),
                            icon = R.drawable.ic_mute,
                            iconTint = CallinTheme.colors.highlight,
                            onClick = remember(userAction) {
                                {
                                    userAction(Utility.UserAction.MUTE)
                                }
                            }
                        )
                        // The separator is drawn only when more rows follow, so the list never
                        // ends with a trailing line.
                        if (showUserOptions) {
                            UserOptionsSheetItemSeparator()
                        }
                    }
                    if (showUserOptions) {
                        // The permanent-mute row toggles on the metadata flag: a force-muted
                        // participant gets the undo row, others get the mute row.
                        if (isForceMuted) {
                            UserAction(
                                label = stringResource(R.string.undo_permanent_mute),
                                icon = R.drawable.ic_undo_force_mute,
                                iconTint = CallinTheme.colors.primary,
                                onClick = remember(userAction) {
                                    {
                                        userAction(Utility.UserAction.UNFORCE_MUTE)
                                    }
                                }
                            )
                        } else {
                            UserAction(
                                label = stringResource(id = R.string.permanent_mute),
                                icon = R.drawable.ic_force_mute,
                                iconTint = CallinTheme.colors.highlight,
                                onClick = remember(userAction) {
                                    {
                                        userAction(Utility.UserAction.FORCE_MUTE)
                                    }
                                }
                            )
                        }
                        UserOptionsSheetItemSeparator()
                        // Kick appears whenever showUserOptions holds. It goes through userAction,
                        // which opens KickUserBottomSheet instead of acting directly.
                        UserAction(
                            label = stringResource(id = R.string.kick),
                            icon = R.drawable.ic_leave,
                            iconTint = CallinTheme.colors.highlight,
                            onClick = remember(userAction) {
                                {
                                    userAction(Utility.UserAction.KICK)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The argument keys are shared by newInstance, which writes them, and onCreateView, which
     * reads them back.
     */
    companion object {
        const val ROOM_ID = "room_id"
        const val PARTICIPANT_IDENTITY = "participant_identity"
        const val USERNAME = "username"

        fun newInstance(
            requestKey: String,
            roomId: String,
            participantIdentity: String,
            username: String,
        ): UserOptionsBottomSheet {
            // Arguments are stored in a Bundle, so the fragment can read them again after it is
            // recreated.
            val arguments = bundleOf(
                "request_key" to requestKey,
                ROOM_ID to roomId,
                PARTICIPANT_IDENTITY to participantIdentity,
                USERNAME to username,
            )
            return UserOptionsBottomSheet().also { it.arguments = arguments }
        }

        /**
         * Builds the sheet, shows it under the given tag and returns the instance so the caller
         * can keep a reference to it.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            roomId: String,
            participantIdentity: String,
            username: String,
            tag: String = "UserOptionsBottomSheet",
        ): UserOptionsBottomSheet = newInstance(requestKey, roomId, participantIdentity, username)
            .also { it.show(fragmentManager, tag) }
    }
}

/**
 * One tappable action row with a 16dp tinted icon followed by its label. The tint defaults to the
 * highlight colour when none is passed.
 */
@Composable
private fun UserAction(
    label: String,
    @DrawableRes icon: Int,
    iconTint: Color = CallinTheme.colors.highlight,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the touch area and ripple cover the whole padded row and
    // not just its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingSmall,
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconWithResource(
            icon = icon,
            modifier = Modifier.size(16.dp),
            tint = iconTint,
        )
        Text(
            text = label,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.mini,
        )
    }
}

/**
 * Internal, so other sheets in the module can reuse the same inset divider between their rows.
 */
@Composable
internal fun UserOptionsSheetItemSeparator() {
    Separator(
        Modifier
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingDefault,
            )
            .fillMaxWidth(),
    )
}
