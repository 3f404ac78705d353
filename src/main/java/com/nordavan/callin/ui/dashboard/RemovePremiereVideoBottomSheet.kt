/*
 * Shows a confirmation bottom sheet for removing a premiere video and reports the user's choice
 * back through the fragment result API. showBottomSheet builds the sheet with newInstance, which
 * stores the caller's request key in its arguments, then shows it. The Compose layout reads the
 * activity-scoped LiveRoomViewModel only to show a loading state on the positive button.
 * Confirming posts the REMOVE action under the stored key and closes the sheet, while dismissing
 * or tapping the negative button closes it without posting a result.
 */
package com.nordavan.callin.ui.dashboard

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
class RemovePremiereVideoBottomSheet: Hilt_RemovePremiereVideoBottomSheet() {

    /**
     * Activity-scoped, so the sheet observes the same deleteRoomResponse as other fragments of
     * this activity that use activityViewModels.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    companion object {
        // Listeners read the chosen RemovePremiereVideoActions value from the result bundle under
        // this key.
        const val END_ROOM_ACTION = "end_room_action"

        fun newInstance(requestKey: String): RemovePremiereVideoBottomSheet {
            return RemovePremiereVideoBottomSheet().apply {
                arguments = bundleOf(
                    "request_key" to requestKey,
                )
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "RemovePremiereVideoBottomSheet",
        ): RemovePremiereVideoBottomSheet {
            val sheet = newInstance(requestKey)
            sheet.show(fragmentManager, tag)
            return sheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            RemovePremiereVideoLayout(liveRoomViewModel)
        }
    }

    @Composable
    private fun RemovePremiereVideoLayout(
        model: LiveRoomViewModel
    ) {
        // Starts as Resource.Empty until the flow emits, so the button is not loading at first;
        // the sheet only reflects the deletion state and never starts a deletion itself.
        val deleteResponse by model.deleteRoomResponse.collectAsStateLifecycleAware(Resource.Empty)
        ConfirmationWithVerticalButtonsBottomSheetLayout(
            onDismissRequest = { dismiss() },
            title = stringResource(id = R.string.remove_premiere_video_title),
            onPositiveButtonClick = {
                setResult(RemovePremiereVideoActions.REMOVE)
            },
            onNegativeButtonClick = {
                dismiss()
            },
            positiveButtonText = stringResource(id = R.string.remove),
            positiveButtonLoading = deleteResponse.isLoading()
        )
    }

    private fun setResult(action: RemovePremiereVideoActions) {
        // Without a request key in the arguments, no result is posted, but the sheet is still
        // dismissed.
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(END_ROOM_ACTION to action),
            )
        }
        dismiss()
    }
}
