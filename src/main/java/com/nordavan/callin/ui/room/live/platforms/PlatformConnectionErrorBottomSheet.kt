/*
 * Shows a bottom sheet, which the user cannot cancel, about a failed platform stream connection
 * and reports the user's choice through the fragment result API. Callers open it with
 * showBottomSheet or newInstance, which store the request key in the arguments. The Compose layout
 * reads the current room from the activity-scoped LiveRoomViewModel and names the first platform
 * in ERROR status. It offers reconnect or remove, and either button posts a bundle under that
 * request key, then dismisses the sheet.
 */
package com.nordavan.callin.ui.room.live.platforms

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
import com.nordavan.callin.compose.common.bottomsheet.ErrorMessageBottomSheetLayout
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlatformConnectionErrorBottomSheet: Hilt_PlatformConnectionErrorBottomSheet() {
    companion object {
        /**
         * Bundle key under which setResult stores the chosen PlatformConnectionErrorActions value.
         */
        const val PLATFORM_CONNECTION_ERROR_ACTION = "platform_connection_error_action"

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "PlatformConnectionErrorBottomSheet"
        ): PlatformConnectionErrorBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }

        fun newInstance(requestKey: String) = PlatformConnectionErrorBottomSheet().apply {
            // setResult reads this key back; if it is missing, the buttons dismiss the sheet but
            // post no result.
            arguments = bundleOf("request_key" to requestKey)
        }
    }

    /**
     * Scoped to the activity, so the sheet reads the same room state as the live room screen.
     */
    private val liveRoomViewModel by activityViewModels<LiveRoomViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks closing by back press or outside tap, so the sheet closes only through its
        // buttons or when no errored platform is found.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            PlatformConnectionErrorLayout(
                liveRoomViewModel
            )
        }
    }

    @Composable
    private fun PlatformConnectionErrorLayout(
        model: LiveRoomViewModel,
    ) {
        val room = (model.liveRoomResponse.value.toData())
        // Only the first platform with ERROR status is named. If the room data is absent or no
        // platform has errored, name is null and the sheet dismisses itself.
        val name = room?.platforms?.map { it.fragments.platformStreamItem }
            ?.filter { it.status == PlatformStreamStatus.ERROR }
            ?.firstOrNull()?.name
        if (name != null) {
            ErrorMessageBottomSheetLayout(
                { dismiss() },
                stringResource(R.string.platform_connection_error_title, name),
                { setResult(PlatformConnectionErrorActions.RECONNECT) },
                { setResult(PlatformConnectionErrorActions.REMOVE_CONNECTION) },
                description = stringResource(R.string.platform_connection_error_desc, name),
                positiveButtonText = stringResource(R.string.reconnect),
                negativeButtonText = stringResource(R.string.remove_connection),
            )
        } else {
            dismiss()
        }
    }

    private fun setResult(action: PlatformConnectionErrorActions) {
        arguments?.getString("request_key")?.let { key ->
            setFragmentResult(
                key,
                bundleOf(PLATFORM_CONNECTION_ERROR_ACTION to action)
            )
        }
        dismiss()
    }
}
