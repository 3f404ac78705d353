/*
 * Shows a confirmation bottom sheet for ending a live room and sends the user's choice back to its
 * caller through the fragment result API. A caller opens it with showBottomSheet, which stores the
 * caller's request key in the arguments. Confirming posts END_ROOM under that key and closes the
 * sheet, while cancelling or a dismiss request closes it with no result. The confirm button
 * watches the delete-room response of the activity-scoped LiveRoomViewModel, so while that
 * response reports loading the button is disabled and shows loading.
 */
package com.nordavan.callin.ui.room.live.useroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.ConfirmationWithVerticalButtonsBottomSheetLayout
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndRoomBottomSheet : Hilt_EndRoomBottomSheet() {

    /**
     * Scoped to the hosting activity, so this sheet reads the same LiveRoomViewModel instance as
     * the other fragments of that activity.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            EndRoomLayout(liveRoomViewModel)
        }
    }

    @Composable
    private fun EndRoomLayout(model: LiveRoomViewModel) {
        // Starts as Resource.Empty until the flow emits, and collection follows the sheet's
        // lifecycle.
        val roomState by model.deleteRoomResponse.collectAsStateLifecycleAware(Resource.Empty)

        ConfirmationWithVerticalButtonsBottomSheetLayout(
            onDismissRequest = { dismiss() },
            title = stringResource(id = R.string.end_stream_title),
            onPositiveButtonClick = { setResult(EndRoomActions.END_ROOM) },
            positiveButtonText = stringResource(id = R.string.close_stream),
            onNegativeButtonClick = { dismiss() },
            description = stringResource(id = R.string.end_stream_desc),
            enablePositiveButton = !roomState.isLoading(),
            positiveButtonLoading = roomState.isLoading(),
        )
    }

    /**
     * Sends nothing when the arguments or the request key are missing, but still dismisses; the
     * "request_key" name must match the one written in newInstance.
     */
    private fun setResult(roomAction: EndRoomActions) {
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(requestKey, bundleOf(END_ROOM_ACTION to roomAction))
        }
        this.dismiss()
    }

    companion object {
        const val END_ROOM_ACTION = "end_room_action"

        fun newInstance(requestKey: String): EndRoomBottomSheet {
            val args = bundleOf("request_key" to requestKey)
            val fragment = EndRoomBottomSheet()
            fragment.arguments = args
            return fragment
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "EndRoomBottomSheet",
        ): EndRoomBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }
    }
}
