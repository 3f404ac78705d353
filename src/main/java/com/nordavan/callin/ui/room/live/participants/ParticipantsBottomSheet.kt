package com.nordavan.callin.ui.room.live.participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.BadgeSmall
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.tab.TabDefaults
import com.nordavan.callin.compose.common.tab.TabPrimaryItem
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.useroptions.KickUserBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.UserOptionsBottomSheet
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isHostOrModerator
import dagger.hilt.android.AndroidEntryPoint
import io.livekit.android.events.RoomEvent

@AndroidEntryPoint
class ParticipantsBottomSheet : Hilt_ParticipantsBottomSheet() {

    /**
     * Scoped to the hosting activity, so this sheet reads and writes the same live room state as
     * the activity instead of getting a fresh copy for each sheet instance.
     */
    private val liveRoomViewModel by activityViewModels<LiveRoomViewModel>()
    private val participantActionsViewModel by activityViewModels<ParticipantActionsViewModel>()

    companion object {
        fun newInstance(requestKey: String): ParticipantsBottomSheet {
            // The request key is kept in the arguments bundle so it is restored when the fragment
            // is recreated.
            val args = bundleOf("request_key" to requestKey)
            val fragment = ParticipantsBottomSheet()
            fragment.arguments = args
            return fragment
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "ParticipantsBottomSheet"
        ): ParticipantsBottomSheet {
            val sheet = newInstance(requestKey)

            // show() commits an ordinary fragment transaction, so the returned sheet may not be
            // attached or have a view yet.
            sheet.show(fragmentManager, tag)
            return sheet
        }
    }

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

    internal fun showUserOptionsSheet(
        participantIdentity: String,
        participantName: String,
        roomId: String
    ) {
        // Shown on the child fragment manager, so the options sheet belongs to this sheet and is
        // removed along with it.
        UserOptionsBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            roomId = roomId,
            targetIdentity = participantIdentity,
            targetName = participantName
        )
    }

    internal fun showKickUserSheet(
        participantIdentity: String,
        participantName: String,
        roomId: String
    ) {
        // Same ownership as the options sheet: the kick confirmation lives under this sheet's
        // child fragment manager.
        KickUserBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            roomId = roomId,
            targetIdentity = participantIdentity,
            targetName = participantName
        )
    }

    @Composable
    private fun ParticipantsLayout(
        liveRoomViewModel: LiveRoomViewModel,
        participantActionsViewModel: ParticipantActionsViewModel,
        showUserOptionsSheet: (participantIdentity: String, participantName: String, roomId: String) -> Unit,
        showKickUserSheet: (participantIdentity: String, participantName: String, roomId: String) -> Unit,
        showInfoSheet: (title: String, bodyText: String) -> Unit
    ) {
        val participants by liveRoomViewModel.participantList
        // Reading this state subscribes the composable to room events. A new event triggers
        // recomposition, which rebuilds the formatted participant list from the current
        // participants.
        val lastRoomEvent = liveRoomViewModel.lastRoomEvent.collectAsStateLifecycleAware(false)
        var participantsList = formatParticipantList(participants)
        when (lastRoomEvent.value) {
            is RoomEvent.ParticipantMetadataChanged -> {
                participantsList = formatParticipantList(participants)
            }

            else -> {}
        }

        val joinRequestList by liveRoomViewModel.joinRequests
        val participantsSize = participantsList.size
        // The room is treated as full at 9 participants, matching the "n/9" badge below. For
        // example, 9 participants shows "9/9" in the error colour, and each join request row is
        // told the limit is reached.
        val maxParticipantLimitReached = participantsSize >= 9
        val userType =
            liveRoomViewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT)

        BottomSheetLayout(
            onDismiss = {
                dismiss()
            },
            scrollable = isHostOrModerator(userType.value)
        ) {
            // The enum ordinal is used directly as the TabRow index. The tabs below must stay
            // declared in the same order as ParticipantsTabsListType (WAITING_ROOM, then
            // PARTICIPANTS), or the indicator will highlight the wrong tab.
            val selectedTabType = liveRoomViewModel.selectedParticipantsTabType.value
            // Only hosts and moderators get the tabs, the lists and a scrollable sheet. Everyone
            // else sees only the share-room section.
            if (isHostOrModerator(userType.value)) {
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
                            color = CallinTheme.colors.surface,
                            badge = if (joinRequestList.isEmpty()) {
                                // With no pending requests, no badge is passed, so the waiting
                                // room tab shows no count.
                                null
                            } else {
                                {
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
                            color = CallinTheme.colors.surface,
                            badge = {
                                Text(
                                    text = "$participantsSize/9",
                                    color = if (maxParticipantLimitReached) {
                                        CallinTheme.colors.error
                                    } else {
                                        CallinTheme.colors.ocean
                                    },
                                    style = CallinTheme.typography.tinyBold
                                )
                            }
                        )
                    }
                )
            }

            // The interop connection passes this list's scroll to the View-based bottom sheet.
            // Dragging the list can then scroll its content before the sheet itself is dragged.
            LazyColumn(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection()),
            ) {
                if (isHostOrModerator(userType.value)) {
                    when (selectedTabType) {
                        ParticipantsTabsListType.WAITING_ROOM -> {
                            // An empty waiting room shows a placeholder message instead of a blank
                            // list. The participants tab has no such placeholder.
                            if (joinRequestList.isEmpty()) {
                                item {
                                    EmptyListView(
                                        emphasisMessage = stringResource(id = R.string.empty_waiting_room),
                                        actionMessage = "",
                                    )
                                }
                            } else {
                                // Approve and reject are forwarded to the view model unchanged. At
                                // the limit, each row still receives maxParticipantLimitReached
                                // and decides for itself how to present approval.
                                itemsIndexed(joinRequestList) { _, request ->
                                    JoinRequestItemLayout(
                                        request = request,
                                        maxParticipantLimitReached = maxParticipantLimitReached,
                                        approveJoinRequest = { joinRequestItem ->
                                            liveRoomViewModel.approveJoinRequest(
                                                joinRequestItem
                                            )
                                        },
                                        rejectJoinRequest = { joinRequestItem ->
                                            liveRoomViewModel.rejectJoinRequest(
                                                joinRequestItem
                                            )
                                        },
                                    )
                                }
                            }
                        }

                        ParticipantsTabsListType.PARTICIPANTS -> {
                            itemsIndexed(participantsList) { _, participant ->
                                ParticipantItem(
                                    userType = userType.value,
                                    participantModel = participant,
                                    more = { participantIdentity, participantName ->
                                        liveRoomViewModel.liveRoomId?.let { roomId ->
                                            showUserOptionsSheet(
                                                participantIdentity,
                                                participantName,
                                                roomId
                                            )
                                        }
                                    },
                                    userAction = { targetIdentity, targetName, userAction ->
                                        val roomId = liveRoomViewModel.liveRoomId
                                        roomId?.let {
                                            // A kick opens a confirmation sheet first. Every other
                                            // action is sent straight to
                                            // participantActionsViewModel without confirmation.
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

                    // The divider separates the lists from the share section and is only drawn
                    // when the lists are shown.
                    item {
                        CallinThemeDivider(true)
                    }
                }

                // The share-room link is shown to every user type, whatever tab is selected.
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
