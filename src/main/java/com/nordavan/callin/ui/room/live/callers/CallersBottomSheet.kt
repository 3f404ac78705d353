/*
 * Builds the callers bottom sheet of a live room in Compose. It shows the active caller card, an
 * "up next" queue, a paged list of everyone else, an empty state and a share-link button. The
 * fragment reads caller state from CallersViewModel and room state from LiveRoomViewModel, both
 * activity-scoped, and turns taps into view model calls that carry the live room ID. Actions that
 * need that ID do nothing while liveRoomId is null. Swipe actions, more menus, take-next, mute,
 * hang up, invite and start-queue controls appear only when the user type passes
 * isHostOrModerator. LiveKit participant flows drive the active caller's mute and speaking state.
 */
package com.nordavan.callin.ui.room.live.callers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ListLoadingItem
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.images.CircularImageWithBorder
import com.nordavan.callin.compose.common.images.GlideCircularImageDefault
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CallerItem
import com.nordavan.callin.models.Caller
import com.nordavan.callin.models.toCaller
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.chat.SwipeActionItem
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.share
import com.nordavan.callin.util.toJSONObjectOrNull
import dagger.hilt.android.AndroidEntryPoint
import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealSwipe
import de.charlex.compose.rememberRevealState
import de.charlex.compose.reset
import io.livekit.android.room.participant.Participant
import io.livekit.android.util.flow
import kotlinx.coroutines.launch

/**
 * Dialog fragment that hosts CallersLayout and opens the caller options and invite sheets as its
 * child fragments.
 */
@AndroidEntryPoint
class CallersBottomSheet : Hilt_CallersBottomSheet() {

    /**
     * Activity-scoped, so the queue, overflow pages and pending responses outlive each opening of
     * this sheet and are shared with other fragments of the same activity.
     */
    private val viewModel: CallersViewModel by activityViewModels()
    /**
     * Scoped to this sheet fragment alone, so mute and unmute requests use a view model that is
     * created and cleared with the sheet.
     */
    private val participantActionsViewModel: ParticipantActionsViewModel by viewModels()
    /**
     * Activity-scoped source of the live room response, its ID, the connected caller participant
     * and the user type.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    /**
     * Hands the composable tree to getBottomSheetComposeView, whose returned view becomes the
     * fragment's view; the two sheet openers are passed as function references so the composables
     * never touch fragment managers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            CallersLayout(
                viewModel = viewModel,
                liveRoomViewModel = liveRoomViewModel,
                participantActionsViewModel = participantActionsViewModel,
                showCallerOptions = ::showCallerOptions,
                showInviteCallerAsParticipantSheet = ::showInviteCallerAsParticipantSheet
            )
        }
    }

    /**
     * Uses childFragmentManager, so the options sheet is owned by this sheet and goes away with
     * it. The type decides which options the sheet offers.
     */
    private fun showCallerOptions(type: CallerOptionsType, roomId: String, caller: Caller) {
        CallerOptionsBottomSheet.showBottomSheet(childFragmentManager, requestKey = "", roomId, caller, type)
    }

    /**
     * Opened from the invite icon on the active caller card, also as a child of this sheet.
     */
    private fun showInviteCallerAsParticipantSheet(roomId: String, caller: Caller) {
        InviteCallerBottomSheet.showBottomSheet(childFragmentManager, requestKey = "", roomId, caller)
    }

    /**
     * Reads all state at the top of the BottomSheetLayout content and then lays out, top to
     * bottom: the active caller card, the queue list or the empty state, and the share button. The
     * content lambda is a ColumnScope, which is what lets the list and the empty state use weight
     * to take the height left between the card and the button.
     */
    @Composable
    private fun CallersLayout(
        viewModel: CallersViewModel,
        liveRoomViewModel: LiveRoomViewModel,
        participantActionsViewModel: ParticipantActionsViewModel,
        showCallerOptions: (CallerOptionsType, String, Caller) -> Unit,
        showInviteCallerAsParticipantSheet: (String, Caller) -> Unit
    ) {
        BottomSheetLayout(
            onDismissRequest = ::dismiss,
            title = stringResource(R.string.callers)
        ) {
            // toData yields the room only when the response holds one; otherwise liveRoom is null,
            // which blocks the queue write-back below and hides the share button.
            val liveRoomResponse = liveRoomViewModel.liveRoomResponse.value
            val liveRoom = liveRoomResponse.toData()
            val callerParticipant = liveRoomViewModel.callerParticipant.value
            val activeCaller = viewModel.activeCaller.value
            val callerQueue = viewModel.callerQueue.value
            val callerOverflowResponse = viewModel.callerOverflowResponse.value
            // An overflow response with no data (for example while the first page loads or after a
            // failure) is treated as an empty list, so the "everyone else" section is not drawn.
            val callerOverflow = callerOverflowResponse.toData() ?: emptyList()
            val takeNextCallerResponse = viewModel.takeNextCallerResponse.value
            val isQueueOpen = viewModel.isCallerQueueOpen.value
            val shareQueueLink = liveRoom?.queueLink

            val updateQueueResponse = viewModel.updateQueueResponse.value
            // Until the flow emits, the user counts as a participant, so host and moderator
            // controls stay hidden rather than flashing on.
            val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT).value

            // If the update queue response was successful, update the live room response
            // with the new value and reset the update queue response in the view model
            if (updateQueueResponse is Resource.Success && liveRoom != null) {
                // Runs during composition: the Boolean returned by the queue update is copied into
                // the room's callerQueue and pushed back as a new Success. Clearing the response
                // right after stops the next recomposition from applying the same write again.
                liveRoomViewModel.setLiveRoomResponse(
                    Resource.Success(
                        liveRoom.copy(
                            callerQueue = liveRoom.callerQueue.copy(updateQueueResponse.data as Boolean)
                        )
                    )
                )
                viewModel.clearUpdateQueueResponse()
            }

            // Shared swipe handler for queue and overflow rows: promote calls moveCallerUp, remove
            // calls kickCaller, and any other action is ignored. Nothing happens while the room ID
            // is null.
            val onSwipeAction: (CallerSwipeAction, CallerItem) -> Unit = { action, caller ->
                liveRoomViewModel.liveRoomId?.let { roomId ->
                    when (action) {
                        CallerSwipeAction.PROMOTE -> viewModel.moveCallerUp(roomId, caller.id)
                        CallerSwipeAction.REMOVE -> viewModel.kickCaller(roomId, caller.id)
                        else -> Unit
                    }
                }
            }

            // Forwards mute and unmute requests to participantActionsViewModel; a null participant
            // ID or room ID drops the request.
            val onUserAction: (String?, Utility.UserAction) -> Unit = { participantId, action ->
                liveRoomViewModel.liveRoomId?.let { roomId ->
                    participantId?.let { id ->
                        participantActionsViewModel.userAction(action, id, roomId)
                    }
                }
            }

            // The active caller card is shown only while the queue is open, whether or not anyone
            // is waiting.
            if (isQueueOpen) {
                // Take-next is enabled only when the queue has someone in it; its spinner follows
                // the takeNextCaller response, and hang up reuses kickCaller with the active
                // caller's ID.
                ActiveCallerLayout(
                    type = userType,
                    item = activeCaller,
                    participant = callerParticipant,
                    takeNextCallerLoading = takeNextCallerResponse.isLoading(),
                    enableTakeNextCaller = callerQueue.isNotEmpty(),
                    onTakeNextCaller = {
                        liveRoomViewModel.liveRoomId?.let { viewModel.takeNextCaller(it) }
                    },
                    onUserAction = onUserAction,
                    onHangUp = { caller ->
                        liveRoomViewModel.liveRoomId?.let { viewModel.kickCaller(it, caller.id) }
                    },
                    onInviteCallerAsParticipant = { caller ->
                        liveRoomViewModel.liveRoomId?.let { showInviteCallerAsParticipantSheet(it, caller.toCaller()) }
                    }
                )
            }

            // The list appears only when the queue is open and has at least one caller; in every
            // other case, including an open queue with an empty "up next" list, the else branch
            // shows CallersEmptyState. So the overflow section is drawn only while "up next" is
            // non-empty. The nested scroll interop lets list scrolling cooperate with the
            // view-based bottom sheet.
            if (isQueueOpen && callerQueue.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true)
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    if (callerQueue.isNotEmpty()) {
                        // The section header and rows of "up next" share a tint: the opaque theme
                        // background is painted first and the accent at 5% alpha over it, so the
                        // tint does not let the sheet behind show through.
                        item {
                            CallerSectionLabels(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(CallinTheme.colors.background)
                                    .background(CallinTheme.colors.accent.copy(alpha = 0.05f)),
                                startLabel = stringResource(R.string.up_next),
                                endLabel = ""
                            )
                        }

                        // Queue rows never offer the promote swipe, and their more menu always
                        // opens with the REMOVE options type.
                        itemsIndexed(callerQueue) { index, caller ->
                            CallerItemLayout(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(CallinTheme.colors.background)
                                    .background(CallinTheme.colors.accent.copy(alpha = 0.05f)),
                                type = userType,
                                item = caller,
                                showPromoteAction = false,
                                onSwipeAction = onSwipeAction,
                                onMore = { liveRoomViewModel.liveRoomId?.let { roomId -> showCallerOptions(CallerOptionsType.REMOVE, roomId, caller.toCaller()) } },
                            )
                        }

                        item {
                            Separator(modifier = Modifier.fillMaxWidth())
                        }
                    }

                    // The header's end label shows how many overflow callers are loaded, for
                    // example "3" for a list of three.
                    if (callerOverflow.isNotEmpty()) {
                        item {
                            Separator(modifier = Modifier.fillMaxWidth())
                            CallerSectionLabels(
                                modifier = Modifier.fillMaxWidth(),
                                startLabel = stringResource(R.string.everyone_else),
                                endLabel = callerOverflow.size.toString()
                            )
                        }

                        // Called for every overflow row as it is composed, passing the row index,
                        // so scrolling toward the loaded end lets the view model decide whether to
                        // fetch the next page.
                        itemsIndexed(callerOverflow) { index, caller ->
                            liveRoomViewModel.liveRoomId?.let { roomId -> viewModel.checkAndLoadNextPageIfRequired(index, roomId) }

                            // The first overflow row gets no promote swipe and the REMOVE options
                            // type; later rows get both swipe directions and the ALL type. With
                            // overflow [A, B, C], A can only be removed, while B and C can also be
                            // promoted.
                            CallerItemLayout(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(CallinTheme.colors.background),
                                type = userType,
                                item = caller,
                                showPromoteAction = index != 0,
                                onSwipeAction = onSwipeAction,
                                onMore = { liveRoomViewModel.liveRoomId?.let { roomId -> showCallerOptions(if (index == 0) CallerOptionsType.REMOVE else CallerOptionsType.ALL, roomId, caller.toCaller()) } },
                            )
                        }

                        // A loading row is appended while the next page is fetched, after the last
                        // loaded caller.
                        if (callerOverflowResponse is Resource.LoadingNextPage) {
                            item {
                                ListLoadingItem()
                            }
                        }
                    }
                }
            } else CallersEmptyState(
                type = userType,
                isCallerQueueOpen = isQueueOpen,
                loading = updateQueueResponse.isLoading(),
                onStartTakeCallers = {
                    liveRoomViewModel.liveRoomId?.let { roomId -> viewModel.updateQueue(roomId, true) }
                }
            )

            // Shown only while the queue is open and the room carries a queue link; the context is
            // read here because share needs it when clicked.
            if (isQueueOpen && shareQueueLink != null) {
                // Read inside the branch, so the composition local is looked up only while the
                // button is shown.
                val context = LocalContext.current
                Button(
                    modifier = Modifier
                        .padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            end = CallinTheme.dimensions.paddingLarge,
                            top = CallinTheme.dimensions.paddingDefault
                        )
                        .fillMaxWidth(),
                    buttonSize = ButtonSize.MEDIUM,
                    text = stringResource(R.string.share_caller_link),
                    icon = R.drawable.ic_share,
                    onClick = { context.share(shareQueueLink) }
                )
            }
        }
    }

    /**
     * Factory for the sheet; the request key travels in the arguments bundle under "request_key",
     * so it is kept when the fragment is recreated from its arguments.
     */
    companion object {

        fun newInstance(requestKey: String): CallersBottomSheet {
            val args = bundleOf("request_key" to requestKey)

            return CallersBottomSheet().apply {
                arguments = args
            }
        }

        /**
         * Creates and shows the sheet in one call and returns it, using "CallersBottomSheet" as
         * the fragment tag unless a tag is passed.
         */
        fun showBottomSheet(fragmentManager: FragmentManager, requestKey: String, tag: String = "CallersBottomSheet"): CallersBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }

    }

}

/**
 * Card for the active caller. With no caller, hosts and moderators see the take-next button and
 * everyone else sees an empty-state message. With a caller, it shows photo, name and topic, and
 * for hosts and moderators a row of mute or unmute, hang up and invite controls. Mute, speaking
 * and force-mute state come from the LiveKit participant and stay false when no participant is
 * given.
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
        // A null item means nobody is on the call yet.
        if(item == null){
            // The button keeps its slot for hosts and moderators even when disabled, so the card
            // height does not jump when the queue fills.
            if (type.isHostOrModerator()) {
                Button(
                    text = stringResource(R.string.take_next_caller),
                    onClick = onTakeNextCaller,
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingSmall)
                        .align(Alignment.CenterHorizontally),
                    loading = takeNextCallerLoading,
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
            // Plain locals rather than remembered state: they are recomputed on every
            // recomposition from the participant flows below.
            var isMuted = false
            var isSpeaking = false
            var isForceMuted = false
            if (participant != null) {
                // Collects the LiveKit audioTracks property as a flow of publication and track
                // pairs, so the card recomposes when tracks are added or removed.
                val audioTracks by participant::audioTracks.flow.collectAsState()
                // First subscribed audio publication that has a track attached
                val publication = audioTracks.filter {
                    // Keeps only publications this client has subscribed to.
                    it.first.subscribed
                }.map { trackPublication ->
                    trackPublication.first
                }.find {
                    // Skips publications whose track is not attached yet.
                    it.track != null
                }
                // The muted flow is collected only when a matching publication exists; otherwise
                // this stays null.
                val publicationMuted = publication?.let { it::muted.flow.collectAsState().value }
                // Without an attached publication, mute state falls back to whether the
                // participant's microphone is off; for example, a disabled microphone reads as
                // muted.
                isMuted = publicationMuted ?: !participant.isMicrophoneEnabled()
                // Speaking state comes from the participant's flow.
                isSpeaking = participant::isSpeaking.flow.collectAsState().value
                // Metadata is collected as a flow, so a change to the participant's metadata
                // recomposes the card and can flip the mute button.
                val metadata = participant::metadata.flow.collectAsState().value
                // Metadata that is not a JSON object string, or a missing or non-boolean
                // "isForceMuted" key, reads as false.
                isForceMuted = metadata?.toJSONObjectOrNull()?.optBoolean("isForceMuted") ?: false
            }

            // Avatar beside the name and topic; the text column takes the remaining width.
            Row(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.Top
            ) {
                CircularImageWithBorder(
                    imageUrl = item.photo,
                    imageSize = 30.dp,
                    borderWidth = 1.dp,
                    borderPadding = 2.dp,
                    showBorder = isSpeaking && (!isMuted || !isForceMuted)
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
            // Call controls are shown only to hosts and moderators.
            if (type.isHostOrModerator()) {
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
                        // When the participant is force-muted, the button offers unmute with
                        // UNFORCE_MUTE; otherwise it offers mute with FORCE_MUTE. Both do nothing
                        // when the participant or its identity is null.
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
                                icon = R.drawable.ic_mic,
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
                                icon = R.drawable.ic_mute,
                                buttonType = ButtonType.TERTIARY,
                                buttonSize = ButtonSize.SMALL
                            )
                        }
                        // Hang up passes the caller item itself, so the handler kicks by the
                        // caller's ID rather than the LiveKit identity.
                        Button(
                            text = stringResource(R.string.hang_up),
                            onClick = {
                                onHangUp.invoke(item)
                            },
                            modifier = Modifier.weight(1f, true),
                            icon = R.drawable.ic_hangup,
                            buttonType = ButtonType.SPECIAL,
                            buttonSize = ButtonSize.SMALL
                        )
                    }
                    // Sits outside the weighted row, so it keeps its own size while the mute and
                    // hang-up buttons share the remaining width equally.
                    IconButton(
                        icon = R.drawable.ic_invite_person,
                        onClick = { onInviteCallerAsParticipant.invoke(item) },
                        contentDescription = stringResource(R.string.invite),
                        buttonType = ButtonType.SECONDARY,
                        buttonSize = ButtonSize.SMALL
                    )
                }
            }
        }
    }
}

/**
 * Header row for a list section, with one label at the start and one at the end.
 */
@Composable
fun CallerSectionLabels(
    modifier: Modifier,
    startLabel: String,
    endLabel: String
){
    // The given modifier comes before the padding, so a background passed by the caller also
    // covers the padded area.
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
        // SpaceBetween pins this label to the end edge, for example the overflow count.
        Text(
            text = endLabel,
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nanoBold,
        )
    }
}

/**
 * Row for one caller in the queue or overflow list. It is wrapped in the swipe layout, and swiping
 * and the more button are offered only to hosts and moderators.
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
    // The swipe callback binds this row's item, so the shared handler receives both the action and
    // the caller.
    CallerItemRevealSwipeLayout(
        enableSwipe = type.isHostOrModerator(),
        showPromoteAction = showPromoteAction,
        onSwipeAction = { action -> onSwipeAction.invoke(action, item) },
    ) {
        // This row, including any background from the caller's modifier, is the content that
        // slides aside to reveal the actions.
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
                imageUrl = item.photo,
                modifier = Modifier.size(24.dp),
                placeHolderResource = R.drawable.ic_user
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
            // The more button passes the item back; the caller of this composable picks the
            // options type.
            if (type.isHostOrModerator()) {
                IconButtonGeneric(
                    icon = R.drawable.ic_more,
                    buttonSize = 24.dp,
                    iconSize = 20.dp,
                    contentDescription = stringResource(R.string.more_actions),
                    onClick = { onMore.invoke(item) },
                )
            }
        }
    }
}

/**
 * Fills the height left in the sheet with a centered message. An open queue gets a one-line hint;
 * a closed queue gets a title, a description and, for hosts and moderators, a start button.
 */
@Composable
fun ColumnScope.CallersEmptyState(
    type: Utility.UserType,
    isCallerQueueOpen: Boolean,
    loading: Boolean,
    onStartTakeCallers: () -> Unit,
) {
    // Weight takes the remaining column height, and verticalScroll with nested scroll interop
    // keeps the text reachable inside the view-based sheet when that height is small.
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
        // An open queue with nobody waiting shows only the hint text.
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
            // The start button opens the queue through updateQueue with true; its spinner follows
            // the same update response that is written back into the live room above.
            if (type.isHostOrModerator()) {
                Button(
                    text = stringResource(R.string.start_taking_callers),
                    onClick = onStartTakeCallers,
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                    loading = loading,
                    buttonSize = ButtonSize.MEDIUM
                )
            }
        }
    }
}

/**
 * Wraps a row in a RevealSwipe. Swiping from the end reveals remove, and swiping from the start
 * reveals promote only when showPromoteAction is set. Tapping a revealed action collapses the row
 * and reports the action.
 */
@Composable
private fun CallerItemRevealSwipeLayout(
    enableSwipe: Boolean,
    showPromoteAction: Boolean,
    onSwipeAction: (CallerSwipeAction) -> Unit,
    content: @Composable () -> Unit
) {
    // Reveal state is remembered per row, so each row keeps its own open or closed position across
    // recompositions.
    val state = rememberRevealState()
    val coroutineScope = rememberCoroutineScope()
    // Collapses the revealed actions before forwarding the chosen action
    val onHideActions = { action: CallerSwipeAction ->
        coroutineScope.launch {
            // Launched in a coroutine, so the action is reported at once and does not wait for the
            // collapse animation to finish.
            state.reset()
        }
        onSwipeAction.invoke(action)
    }
    // maxRevealDp matches the 100 dp width of each action item, so a full swipe exposes exactly
    // one action. The transparent card colors and square shape leave only the action items visible
    // behind the row.
    RevealSwipe(
        modifier = Modifier,
        enableSwipe = enableSwipe,
        directions = if(showPromoteAction) setOf(RevealDirection.StartToEnd, RevealDirection.EndToStart) else setOf(RevealDirection.EndToStart),
        maxRevealDp = 100.dp,
        state = state,
        backgroundCardStartColor = Color.Transparent,
        backgroundCardEndColor = Color.Transparent,
        backgroundCardCollapsedColor = Color.Transparent,
        shape = RoundedCornerShape(0.dp),
        hiddenContentStart = {
            if (showPromoteAction) {
                // Drawn only when promotion is allowed, matching the StartToEnd direction above.
                SwipeActionItem(
                    text = stringResource(R.string.promote),
                    onClick = remember(onHideActions) { { onHideActions(CallerSwipeAction.PROMOTE) } },
                    backgroundColor = CallinTheme.colors.primary,
                    width = 100.dp
                )
            }
        },
        hiddenContentEnd = {
            SwipeActionItem(
                text = stringResource(R.string.remove),
                onClick = remember(onHideActions) { { onHideActions(CallerSwipeAction.REMOVE) } },
                backgroundColor = CallinTheme.colors.highlight,
                width = 100.dp
            )
        },
        content = { content() }
    )
}
