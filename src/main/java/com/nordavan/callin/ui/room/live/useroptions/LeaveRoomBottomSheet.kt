/*
 * Shows a confirmation bottom sheet for leaving a live stream and reports the choice back to
 * whoever opened it. Callers go through showBottomSheet or newInstance, which store a request key
 * in the fragment arguments. Confirming posts a fragment result under that key carrying
 * LeaveRoomActions.LEAVE_ROOM, then closes the sheet. Cancelling or dismissing closes it without
 * posting any result, so listeners hear only about a confirmed leave.
 */
package com.nordavan.callin.ui.room.live.useroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.ConfirmationBottomSheetLayout
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeaveRoomBottomSheet : Hilt_LeaveRoomBottomSheet() {

    /**
     * Scoped to the host activity, so this instance outlives the sheet and is shared with the
     * other fragments of that activity.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            LeaveRoomLayout(liveRoomViewModel)
        }
    }

    @Composable
    private fun LeaveRoomLayout(model: LiveRoomViewModel) {
        ConfirmationBottomSheetLayout(
            onDismissRequest = { dismiss() },
            title = stringResource(R.string.leave_stream_title),
            onPositiveButtonClick = {
                setResult(LeaveRoomActions.LEAVE_ROOM)
            },
            positiveButtonText = stringResource(R.string.leave_stream),
            onNegativeButtonClick = {
                dismiss()
            }
        )
    }

    private fun setResult(action: LeaveRoomActions) {
        // When there are no arguments or no request key, nothing is posted, but the sheet is still
        // dismissed below.
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(requestKey, bundleOf(LEAVE_ROOM_ACTION to action))
        }
        dismiss()
    }

    companion object {
        /**
         * Bundle key under which the chosen LeaveRoomActions value is stored, so listeners read
         * the result with it.
         */
        const val LEAVE_ROOM_ACTION = "leave_room_action"

        fun newInstance(requestKey: String): LeaveRoomBottomSheet {
            val bundle = bundleOf("request_key" to requestKey)
            return LeaveRoomBottomSheet().apply {
                arguments = bundle
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "LeaveRoomBottomSheet"
        ): LeaveRoomBottomSheet {
            return newInstance(requestKey).also {
                it.show(fragmentManager, tag)
            }
        }
    }
}
