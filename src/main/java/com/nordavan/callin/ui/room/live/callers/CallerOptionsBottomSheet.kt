/*
 * Shows a sheet of actions for one queued caller and passes the chosen action to the
 * activity-scoped CallersViewModel. The companion packs a request key, room id, caller and type
 * into the fragment arguments. onCreateView reads the room id, caller and type back and builds the
 * Compose layout only when all three are present. Each action calls the view model first and then
 * dismisses the sheet.
 */
package com.nordavan.callin.ui.room.live.callers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetAction
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.models.Caller
import dagger.hilt.android.AndroidEntryPoint

/**
 * Actions on one caller in the queue: move up to next (ALL only) and remove.
 */
@AndroidEntryPoint
class CallerOptionsBottomSheet : Hilt_CallerOptionsBottomSheet() {

    companion object {
        const val ROOM_ID = "room_id"
        const val CALLER = "caller"
        const val TYPE = "type"

        fun newInstance(requestKey: String, roomId: String, caller: Caller, type: CallerOptionsType) =
            CallerOptionsBottomSheet().apply {
                // Caller and type go into the Bundle as Parcelables, so bundleOf accepts them only
                // because both types are Parcelable.
                arguments = bundleOf("request_key" to requestKey, ROOM_ID to roomId, CALLER to caller, TYPE to type)
            }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            roomId: String,
            caller: Caller,
            type: CallerOptionsType,
            tag: String = "CallerOptionsBottomSheet"
        ) = newInstance(requestKey, roomId, caller, type).apply {
            // apply returns the sheet itself, so callers get the shown instance back.
            show(fragmentManager, tag)
        }
    }

    /**
     * activityViewModels scopes this to the host activity, so the sheet shares one instance with
     * every other fragment in that activity that asks for the same type.
     */
    private val viewModel: CallersViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            val roomId = arguments?.getString(ROOM_ID)
            val caller = arguments?.getParcelable<Caller>(CALLER)
            val type = arguments?.getParcelable<CallerOptionsType>(TYPE)
            // If any argument is missing, the compose view stays empty instead of throwing.
            if (roomId != null && caller != null && type != null) {
                CallerOptionsLayout(roomId, caller, type)
            }
        }
    }

    @Composable
    private fun CallerOptionsLayout(roomId: String, caller: Caller, type: CallerOptionsType) {
        // Dismissing from outside closes the fragment, and the sheet title is the caller's name.
        BottomSheetLayout(onDismissRequest = { dismiss() }, title = caller.name) {
            if (type == CallerOptionsType.ALL) {
                BottomSheetAction(
                    label = stringResource(R.string.promote_to_up_next),
                    icon = R.drawable.ic_arrow_up,
                    onClick = {
                        viewModel.moveCallerUp(roomId, caller.id)
                        dismiss()
                    }
                )
            }
            // This action is offered for every type, tinted with the theme highlight color.
            BottomSheetAction(
                label = stringResource(R.string.remove),
                icon = R.drawable.ic_leave,
                iconTint = CallinTheme.colors.highlight,
                onClick = {
                    viewModel.kickCaller(roomId, caller.id)
                    dismiss()
                }
            )
        }
    }
}
