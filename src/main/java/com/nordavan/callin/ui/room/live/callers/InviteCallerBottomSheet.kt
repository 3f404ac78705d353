/*
 * Builds and shows a bottom sheet asking the user to confirm inviting a caller into a room.
 * newInstance and showBottomSheet store the request key, room id and caller in the fragment
 * arguments. onCreateView reads the room id and caller back and renders the Compose confirmation
 * layout, where every button and outside dismissal close the sheet.
 */
package com.nordavan.callin.ui.room.live.callers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.ConfirmationWithVerticalButtonsBottomSheetLayout
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.models.Caller
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteCallerBottomSheet : Hilt_InviteCallerBottomSheet() {

    companion object {
        /**
         * These keys are written by newInstance and read by onCreateView, so renaming one side
         * alone leaves the sheet blank.
         */
        const val ROOM_ID = "room_id"
        const val CALLER = "caller"

        fun newInstance(
            requestKey: String,
            roomId: String,
            caller: Caller,
        ): InviteCallerBottomSheet {
            // The caller is stored as a Parcelable so onCreateView can restore it with
            // getParcelable, including when the fragment is recreated from its saved arguments.
            val args = bundleOf(
                "request_key" to requestKey,
                ROOM_ID to roomId,
                CALLER to caller
            )
            return InviteCallerBottomSheet().apply {
                arguments = args
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            roomId: String,
            caller: Caller,
            tag: String = "InviteCallerBottomSheet"
        ) = newInstance(requestKey, roomId, caller).apply {
            show(fragmentManager, tag)
        }
    }

    @Composable
    private fun InviteCallerLayout(roomId: String, caller: Caller) {
        // The caller's name fills the placeholder in the title string.
        val title = stringResource(R.string.invite_caller_title, caller.name)
        val description = stringResource(R.string.invite_caller_desc)
        val confirmText = stringResource(R.string.invite)
        val primaryButtonType = ButtonType.PRIMARY

        ConfirmationWithVerticalButtonsBottomSheetLayout(
            onPositiveButtonClick = remember(this) { { dismiss() } },
            title = title,
            description = description,
            positiveButtonText = confirmText,
            positiveButtonType = primaryButtonType,
            onNegativeButtonClick = remember(this) { { dismiss() } },
            onDismissRequest = remember(this) { { dismiss() } }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // Content is drawn only when both the room id and the caller are present; if either is
            // missing, the content lambda emits nothing.
            arguments?.getString(ROOM_ID)?.let { roomId ->
                arguments?.getParcelable<Caller>(CALLER)?.let { caller ->
                    InviteCallerLayout(roomId, caller)
                }
            }
        }
    }
}
