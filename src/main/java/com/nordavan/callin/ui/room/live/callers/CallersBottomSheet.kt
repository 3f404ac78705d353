package com.nordavan.callin.ui.room.live.callers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CallerItem
import com.nordavan.callin.models.Caller
import com.nordavan.callin.models.toCaller
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.share
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CallersBottomSheet : Hilt_CallersBottomSheet() {

    /**
     * Shared with the hosting activity, so the caller queue state outlives this sheet being
     * dismissed and reopened.
     */
    private val viewModel: CallersViewModel by activityViewModels()
    /**
     * Scoped to this sheet alone, unlike the two activity-scoped view models around it.
     */
    private val participantActionsViewModel: ParticipantActionsViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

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

    private fun showCallerOptions(type: CallerOptionsType, roomId: String, caller: Caller) {
        // Shown on childFragmentManager, so the options sheet is tied to this sheet's lifecycle
        // and goes away with it.
        CallerOptionsBottomSheet.showBottomSheet(childFragmentManager, requestKey = "", roomId, caller, type)
    }

    private fun showInviteCallerAsParticipantSheet(roomId: String, caller: Caller) {
        InviteCallerBottomSheet.showBottomSheet(childFragmentManager, requestKey = "", roomId, caller)
    }

    @Composable
    private fun CallersLayout(
        viewModel: CallersViewModel,
        liveRoomViewModel: LiveRoomViewModel,
        participantActionsViewModel: ParticipantActionsViewModel,
        showCallerOptions: (CallerOptionsType, String, Caller) -> Unit,
        showInviteCallerAsParticipantSheet: (String, Caller) -> Unit
    ) {
        BottomSheetLayout(
            onDismiss = ::dismiss,
            titleText = stringResource(R.string.callers)
        ) {
            val liveRoomResponse = liveRoomViewModel.liveRoomResponse.value
            val liveRoom = liveRoomResponse.toData()
            val callerParticipant = liveRoomViewModel.callerParticipant.value
            val activeCaller = viewModel.activeCaller.value
            val callerQueue = viewModel.callerQueue.value
            val callerOverflowResponse = viewModel.callerOverflowResponse.value
            // Rows are drawn from an empty list whenever toData() yields null, so no overflow
            // section appears.
            val callerOverflow = callerOverflowResponse.toData() ?: emptyList()
            val takeNextCallerResponse = viewModel.takeNextCallerResponse.value
            val isQueueOpen = viewModel.isCallerQueueOpen.value
            val shareQueueLink = liveRoom?.queueLink

            val updateQueueResponse = viewModel.updateQueueResponse.value
            // Treated as PARTICIPANT until the flow emits its first value.
            val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT).value

            // If the update queue response was successful, update the live room response
            // with the new value and reset the update queue response in the view model
            if (updateQueueResponse is Resource.Success && liveRoom != null) {
                // This runs during composition. The Boolean result goes into the first constructor
                // parameter of the queue copy, and the data must be a Boolean or the cast throws.
                liveRoomViewModel.setLiveRoomResponse(
                    Resource.Success(
                        liveRoom.copy(
                            callerQueue = liveRoom.callerQueue.copy(updateQueueResponse.data as Boolean)
                        )
                    )
                )
                // Clearing the result is what stops every later recomposition from rebuilding the
                // live room response again.
                viewModel.clearUpdateQueueResponse()
            }

            // Nothing happens without a room id. Only PROMOTE and REMOVE trigger a call; any other
            // action is ignored.
            val onSwipeAction: (CallerSwipeAction, CallerItem) -> Unit = { action, caller ->
                liveRoomViewModel.liveRoomId?.let { roomId ->
                    when (action) {
                        CallerSwipeAction.PROMOTE -> viewModel.moveCallerUp(roomId, caller.id)
                        CallerSwipeAction.REMOVE -> viewModel.kickCaller(roomId, caller.id)
                        else -> Unit
                    }
                }
            }

            // The action is dropped unless both the room id and the participant id are non-null.
            val onUserAction: (String?, Utility.UserAction) -> Unit = { participantId, action ->
                liveRoomViewModel.liveRoomId?.let { roomId ->
                    participantId?.let { id ->
                        participantActionsViewModel.userAction(action, id, roomId)
                    }
                }
            }

            if (isQueueOpen) {
                // The take-next button is hidden while the queue has no callers, even though the
                // active caller section still shows.
                ActiveCallerLayout(
                    userType = userType,
                    activeCaller = activeCaller,
                    callerParticipant = callerParticipant,
                    isLoadingTakeNextCaller = takeNextCallerResponse.isLoading,
                    isTakeNextCallerButtonVisible = callerQueue.isNotEmpty(),
                    takeNextCaller = {
                        liveRoomViewModel.liveRoomId?.let { viewModel.takeNextCaller(it) }
                    },
                    onUserAction = onUserAction,
                    removeActiveCaller = { caller ->
                        liveRoomViewModel.liveRoomId?.let { viewModel.kickCaller(it, caller.id) }
                    },
                    showInviteCallerAsParticipantSheet = { caller ->
                        liveRoomViewModel.liveRoomId?.let { showInviteCallerAsParticipantSheet(it, caller.toCaller()) }
                    }
                )
            }

            // The overflow list sits inside this branch, so it only appears while the queue itself
            // has callers. A closed queue and an open but empty queue both fall through to the
            // empty state.
            if (isQueueOpen && callerQueue.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true)
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    if (callerQueue.isNotEmpty()) {
                        item {
                            // The opaque background is drawn first so the 5% accent tint sits over
                            // a solid colour rather than whatever is behind the list. The queue
                            // label shows no count.
                            CallerSectionLabels(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(CallinTheme.colors.background)
                                    .background(CallinTheme.colors.accent.copy(alpha = 0.05f)),
                                label = stringResource(R.string.next_in_queue),
                                count = ""
                            )
                        }

                        itemsIndexed(callerQueue) { index, caller ->
                            CallerItemLayout(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(CallinTheme.colors.background)
                                    .background(CallinTheme.colors.accent.copy(alpha = 0.05f)),
                                userType = userType,
                                caller = caller,
                                isNextInQueueCaller = false,
                                onSwipeAction = onSwipeAction,
                                onRemove = { liveRoomViewModel.liveRoomId?.let { roomId -> showCallerOptions(CallerOptionsType.REMOVE, roomId, caller.toCaller()) } },
                            )
                        }

                        item {
                            Separator(modifier = Modifier.fillMaxWidth())
                        }
                    }

                    if (callerOverflow.isNotEmpty()) {
                        item {
                            Separator(modifier = Modifier.fillMaxWidth())
                            CallerSectionLabels(
                                modifier = Modifier.fillMaxWidth(),
                                label = stringResource(R.string.everyone_else),
                                count = callerOverflow.size.toString()
                            )
                        }

                        // Every row asks the view model, with its index, whether the next page is
                        // needed. Rows are composed lazily, so loading follows scrolling.
                        itemsIndexed(callerOverflow) { index, caller ->
                            liveRoomViewModel.liveRoomId?.let { roomId -> viewModel.checkAndLoadNextPageIfRequired(index, roomId) }

                            // The first overflow row is not marked as next in queue and only
                            // offers REMOVE. Every later row is marked and offers ALL.
                            CallerItemLayout(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(CallinTheme.colors.background),
                                userType = userType,
                                caller = caller,
                                isNextInQueueCaller = index != 0,
                                onSwipeAction = onSwipeAction,
                                onRemove = { liveRoomViewModel.liveRoomId?.let { roomId -> showCallerOptions(if (index == 0) CallerOptionsType.REMOVE else CallerOptionsType.ALL, roomId, caller.toCaller()) } },
                            )
                        }

                        // The spinner is the last item and is present only while the next page is
                        // loading.
                        if (callerOverflowResponse is Resource.LoadingNextPage) {
                            item {
                                LoadingStateSpinner(
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                        }
                    }
                }
            } else CallersEmptyState(
                userType = userType,
                isQueueOpen = isQueueOpen,
                isLoadingUpdateQueueResponse = updateQueueResponse.isLoading,
                openQueue = {
                    liveRoomViewModel.liveRoomId?.let { roomId -> viewModel.updateQueue(roomId, true) }
                }
            )

            // The link comes from the live room, so there is no button until the live room data
            // has loaded.
            if (isQueueOpen && shareQueueLink != null) {
                // The context is read here because LocalContext cannot be read inside the
                // non-composable click lambda.
                val context = LocalContext.current
                Button(
                    modifier = Modifier
                        .padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            end = CallinTheme.dimensions.paddingLarge,
                            top = CallinTheme.dimensions.paddingDefault
                        )
                        .fillMaxWidth(),
                    size = ButtonSize.MEDIUM,
                    text = stringResource(R.string.share_caller_link),
                    iconId = R.drawable.ic_share,
                    onClick = { context.share(shareQueueLink) }
                )
            }
        }
    }

    companion object {

        fun newInstance(requestKey: String): CallersBottomSheet {
            // Kept in fragment arguments so the key survives fragment recreation.
            val args = bundleOf("request_key" to requestKey)

            return CallersBottomSheet().apply {
                arguments = args
            }
        }

        /**
         * The sheet is returned so callers can keep a reference. show() commits a transaction, so
         * the sheet is not yet attached when this returns.
         */
        fun showBottomSheet(fragmentManager: FragmentManager, requestKey: String, tag: String = "CallersBottomSheet"): CallersBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }

    }

}
