/*
 * Asks the user to confirm ending a stream and reports the answer through the fragment result API.
 * showBottomSheet builds the sheet through newInstance, which stores the caller's request key in
 * the arguments. Pressing the positive button posts END_STREAM under END_STREAM_ACTION with that
 * key and then dismisses, while the negative button or a dismiss request just closes the sheet.
 * Unlike EndRoomBottomSheet it reads no view model, so its confirm button is never disabled or
 * shown loading.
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
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.ConfirmationWithVerticalButtonsBottomSheetLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndStreamBottomSheet : Hilt_EndStreamBottomSheet() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            EndStreamLayout()
        }
    }

    @Composable
    private fun EndStreamLayout() {
        ConfirmationWithVerticalButtonsBottomSheetLayout(
            onDismissRequest = { dismiss() },
            title = stringResource(id = R.string.end_stream_title),
            onPositiveButtonClick = { setResult(EndStreamActions.END_STREAM) },
            positiveButtonText = stringResource(id = R.string.end_stream),
            onNegativeButtonClick = { dismiss() },
            description = stringResource(id = R.string.end_stream_desc),
        )
    }

    /**
     * If no request key was stored, the sheet closes without sending any result; the "request_key"
     * name must match the one set in newInstance.
     */
    private fun setResult(roomAction: EndStreamActions) {
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(requestKey, bundleOf(END_STREAM_ACTION to roomAction))
        }
        this.dismiss()
    }

    companion object {
        const val END_STREAM_ACTION = "end_stream_action"

        fun newInstance(requestKey: String): EndStreamBottomSheet {
            val args = bundleOf("request_key" to requestKey)
            val fragment = EndStreamBottomSheet()
            fragment.arguments = args
            return fragment
        }

        /**
         * The caller's result listener must use this same request key to receive the choice.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "EndStreamBottomSheet",
        ): EndStreamBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }
    }
}
