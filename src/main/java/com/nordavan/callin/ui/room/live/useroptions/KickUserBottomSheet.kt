/*
 * Shows a confirmation sheet for removing a participant from a room. Callers go through
 * showBottomSheet, which packs the request key, room id, participant identity and username into
 * the fragment arguments. onCreateView reads those values back to build the Compose confirmation
 * layout. On confirm, the sheet asks the activity-scoped view model to kick the participant, then
 * publishes USER_KICKED under the caller's request key and closes. Cancelling or the other dismiss
 * action just closes without a result.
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
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KickUserBottomSheet : Hilt_KickUserBottomSheet() {
    /**
     * Scoped to the activity, so the kick goes through the view model instance the hosting screen
     * shares rather than one owned by this sheet.
     */
    private val participantActionsViewModel: ParticipantActionsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            val roomId = arguments?.getString(ROOM_ID)
            val participantIdentity = arguments?.getString(PARTICIPANT_IDENTITY)
            val username = arguments?.getString(USERNAME) ?: ""
            // If either id is missing from the arguments, the sheet renders no content. A missing
            // username only leaves the title without a name.
            if (roomId != null && participantIdentity != null) {
                KickUserLayout(
                    model = participantActionsViewModel,
                    roomId = roomId,
                    participantIdentity = participantIdentity,
                    username = username
                )
            }
        }
    }

    @Composable
    private fun KickUserLayout(
        model: ParticipantActionsViewModel,
        roomId: String,
        participantIdentity: String,
        username: String
    ) {
        ConfirmationBottomSheetLayout(
            {
                dismiss()
            },
            stringResource(id = R.string.kick_user_title, username),
            {
                // The kick is handed to the view model before the result is published, so a
                // listener receiving USER_KICKED knows the request was already issued.
                model.userAction(Utility.UserAction.KICK, participantIdentity, roomId)
                setResult(KickUserActions.USER_KICKED)
            },
            {
                dismiss()
            }
        )
    }

    companion object {
        const val ROOM_ID = "room_id"
        const val PARTICIPANT_IDENTITY = "participant_identity"
        const val KICK_USER_ACTION = "kick_user_action"
        const val USERNAME = "username"

        fun newInstance(
            requestKey: String,
            roomId: String,
            participantIdentity: String,
            username: String
        ) = KickUserBottomSheet().apply {
            // "request_key" is a plain literal that setResult reads back, so both spots must use
            // the same string.
            arguments = bundleOf(
                Pair("request_key", requestKey),
                Pair(ROOM_ID, roomId),
                Pair(PARTICIPANT_IDENTITY, participantIdentity),
                Pair(USERNAME, username)
            )
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            roomId: String,
            participantIdentity: String,
            username: String,
            tag: String = "KickUserBottomSheet"
        ): KickUserBottomSheet {
            val bottomSheet = newInstance(
                requestKey = requestKey,
                roomId = roomId,
                participantIdentity = participantIdentity,
                username = username
            )

            bottomSheet.show(
                fragmentManager,
                tag
            )

            return bottomSheet
        }
    }

    internal fun setResult(action: KickUserActions) {
        // Without a request key no result is sent, but the sheet still dismisses. The enum is
        // stored in the bundle under KICK_USER_ACTION, where the listener reads it.
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(Pair(KICK_USER_ACTION, action))
            )
        }
        dismiss()
    }
}
