/*
 * Shows a bottom sheet that cannot be cancelled while the LiveKit connection is lost, and offers a
 * retry or a way out of the room. It reads the user type, the connection state and the delete-room
 * response from the activity-scoped LiveRoomViewModel, and it closes itself once the state becomes
 * Connected. The negative button opens a child confirmation sheet: the end sheet for hosts and the
 * leave sheet for everyone else. Those sheets report back through listeners registered in
 * onCreate. Leaving is passed to the caller as a fragment result, while ending calls deleteRoom
 * and does not dismiss the sheet itself.
 */
package com.nordavan.callin.ui.room.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.ErrorMessageBottomSheetLayout
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.room.live.useroptions.EndRoomActions
import com.nordavan.callin.ui.room.live.useroptions.EndRoomBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomActions
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomBottomSheet
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveKitDisconnectedBottomSheet : Hilt_LiveKitDisconnectedBottomSheet() {
    /**
     * Because the view model is scoped to the activity, this sheet shares one instance with the
     * live room screen, so connection and delete state match what that screen sees.
     */
    private val liveRoomViewModel by activityViewModels<LiveRoomViewModel>()
    /**
     * These keys are handed to the child sheets when they are shown, and they must match the
     * listener registrations or the child results are never delivered.
     */
    private val leaveRoomSheetKey = "leave_room_sheet_key"
    private val endRoomSheetKey = "end_room_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the sheet, so the user has to retry, leave
        // or end, or wait for the connection to come back.
        isCancelable = false
        // The listener is registered on childFragmentManager because the confirmation sheets are
        // shown there, and tying it to this lifecycle delivers results only while this sheet is
        // started. Any action other than LEAVE_ROOM, or a missing action, is ignored.
        childFragmentManager.setFragmentResultListener(leaveRoomSheetKey, this) { _, bundle ->
            val action = bundle.getSerializable("leave_room_action") as LeaveRoomActions?
            action?.let {
                when (it) {
                    LeaveRoomActions.LEAVE_ROOM -> leaveRoom()
                    else -> Unit
                }
            }
        }
        childFragmentManager.setFragmentResultListener(endRoomSheetKey, this) { _, bundle ->
            val action = bundle.getSerializable("end_room_action") as EndRoomActions?
            action?.let {
                when (it) {
                    EndRoomActions.END_ROOM -> endRoom()
                    else -> Unit
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded, and the compose view built below is the only
        // content.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            LiveRoomDisconnectedLayout(
                model = liveRoomViewModel,
                showLeaveRoomSheet = { showLeaveRoomSheet() },
                showEndRoomSheet = { showEndRoomSheet() }
            )
        }
    }

    private fun showLeaveRoomSheet() {
        LeaveRoomBottomSheet.showBottomSheet(childFragmentManager, leaveRoomSheetKey)
    }

    private fun showEndRoomSheet() {
        EndRoomBottomSheet.showBottomSheet(childFragmentManager, endRoomSheetKey)
    }

    private fun leaveRoom() {
        setResult(LiveKitDisconnectedActions.LEAVE_ROOM)
    }

    private fun endRoom() {
        // Nothing happens when there is no room id or the sheet is no longer attached to an
        // activity.
        liveRoomViewModel.liveRoomId?.let { roomId ->
            activity?.applicationContext?.let { context ->
                liveRoomViewModel.deleteRoom(context, roomId)
            }
        }
    }

    @Composable
    private fun LiveRoomDisconnectedLayout(
        model: LiveRoomViewModel,
        showLeaveRoomSheet: () -> Unit,
        showEndRoomSheet: () -> Unit
    ) {
        val context = LocalContext.current
        // Until userType first emits, the user counts as a participant, so the button shows the
        // leave label.
        val isHost = model.userType.collectAsStateLifecycleAware(initial = Utility.UserType.PARTICIPANT).value == Utility.UserType.HOST
        val liveKitState = model.liveKitConnectionState.collectAsStateLifecycleAware(initial = LiveKitState.NotConnected).value
        val deleteRoomResponseState = model.deleteRoomResponse.collectAsStateLifecycleAware(initial = Resource.Empty).value
        // Close the sheet once the connection is back
        LaunchedEffect(liveKitState) {
            if (liveKitState == LiveKitState.Connected) {
                dismiss()
            }
        }
        val title = stringResource(R.string.live_room_disconnected_title)
        val description = stringResource(R.string.live_room_disconnected_desc)
        val retry = stringResource(R.string.retry)
        val leaveOrEnd = if (isHost) stringResource(R.string.wrap_up_and_leave) else stringResource(R.string.leave_stream)
        // While a reconnect is in progress, the retry button shows a spinner instead of accepting
        // more taps.
        val retryLoading = liveKitState == LiveKitState.Connecting
        val leaveOrEndLoading = deleteRoomResponseState.isLoading()
        // Retry reconnects using the view model's current room id, and the negative button chooses
        // the host or participant confirmation sheet.
        ErrorMessageBottomSheetLayout(
            onDismissRequest = { dismiss() },
            title = title,
            onPositiveButtonClick = { model.connectLiveKit(applicationContext = context.applicationContext, roomId = model.liveRoomId) },
            onNegativeButtonClick = { if (isHost) showEndRoomSheet() else showLeaveRoomSheet() },
            description = description,
            positiveButtonText = retry,
            negativeButtonText = leaveOrEnd,
            negativeButtonLoading = leaveOrEndLoading,
            positiveButtonLoading = retryLoading
        )
    }

    private fun setResult(action: LiveKitDisconnectedActions) {
        // Without a request key, no result is sent, but the sheet still dismisses.
        arguments?.getString("request_key")?.let {
            setFragmentResult(it, bundleOf(LIVE_KIT_DISCONNECTED_ACTION to action))
        }
        dismiss()
    }

    companion object {
        const val LIVE_KIT_DISCONNECTED_ACTION = "live_kit_disconnected_action"

        /**
         * The request key is kept in the arguments bundle so it survives fragment recreation.
         */
        fun newInstance(requestKey: String) = LiveKitDisconnectedBottomSheet().apply {
            arguments = bundleOf(
                "request_key" to requestKey
            )
        }

        /**
         * Show instance of LiveKitDisconnectedBottomSheet using the given fragment manager
         * @return the shown LiveKitDisconnectedBottomSheet
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "LiveRoomDisconnectedBottomSheet"
        ): LiveKitDisconnectedBottomSheet {
            // show commits a fragment transaction, so the returned sheet may not have its view yet
            // when this returns.
            return newInstance(requestKey).apply {
                show(fragmentManager, tag)
            }
        }
    }
}
