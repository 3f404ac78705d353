/*
 * Shows a debugging bottom sheet that lists the current live room's id, LiveKit URL and LiveKit
 * token, reading them from the host activity's LiveRoomViewModel. A caller opens it through
 * showBottomSheet with a request key, which is kept in the fragment arguments. When a label is
 * copied, the copy action and text travel up through onCopyText to setResult. That method posts
 * them as a fragment result under that key and then closes the sheet.
 */
package com.nordavan.callin.ui.debugging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.compose.common.CopyLabel
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomInfoBottomSheet : Hilt_RoomInfoBottomSheet() {

    /**
     * Scoped to the host activity, so the sheet sees the same room state as the screen that opened
     * it rather than a fresh instance.
     */
    private val viewModel by activityViewModels<LiveRoomViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            RoomInfoLayout(
                viewModel
            )
        }
    }

    @Composable
    private fun RoomInfoLayout(model: LiveRoomViewModel) {
        val isDarkTheme = isSystemInDarkTheme()
        BottomSheetLayout(
            onDismissRequest = {
                dismiss()
            },
            title = "Room Info"
        ) {
            RoomInfoLayoutContent(
                viewModel = model,
                isDarkTheme = isDarkTheme,
                onCopyText = { text ->
                    setResult(RoomInfoActions.COPY_ACTION, text)
                }
            )
        }
    }

    /**
     * The listener registered for the caller's key reads the action under ROOM_INFO_ACTION, stored
     * by bundleOf as a Serializable enum, and the text under COPIED_TEXT.
     */
    internal fun setResult(action: RoomInfoActions, copiedText: String) {
        // The sheet is dismissed even when no request key was supplied
        val requestKey = arguments?.getString(REQUEST_KEY)
        if (requestKey != null) {
            setFragmentResult(
                requestKey,
                bundleOf(
                    ROOM_INFO_ACTION to action,
                    COPIED_TEXT to copiedText
                )
            )
        }

        // Dismissing after posting means a single copy closes the sheet.
        dismiss()
    }

    companion object {
        private const val REQUEST_KEY = "request_key"
        const val ROOM_INFO_ACTION = "room_info_action"
        const val COPIED_TEXT = "copied_text"

        /**
         * The key lives in arguments rather than a field, so it survives the FragmentManager
         * recreating the sheet.
         */
        fun newInstance(requestKey: String): RoomInfoBottomSheet = RoomInfoBottomSheet().apply {
            arguments = bundleOf(
                REQUEST_KEY to requestKey
            )
        }

        /**
         * The sheet instance is returned so the caller can keep a handle to it; results still
         * arrive only through the fragment result listener for requestKey.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "RoomInfoBottomSheet"
        ): RoomInfoBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(
                fragmentManager,
                tag
            )

            return bottomSheet
        }
    }
}

/**
 * The live room's id and its LiveKit address and token, each with a copy button; onCopyText gets the
 * copy confirmation.
 */
@Composable
private fun RoomInfoLayoutContent(
    viewModel: LiveRoomViewModel,
    isDarkTheme: Boolean,
    onCopyText: (String) -> Unit
) {
    // toData() may give null; each label then falls back to an empty string instead of failing.
    val room = viewModel.liveRoomResponse.value.toData()
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        CopyLabel("Room ID", room?.id ?: "", onCopyText)
        CopyLabel("LiveKit URL", room?.access?.livekitUrl ?: "", onCopyText)
        CopyLabel("LiveKit Token", room?.access?.livekitToken ?: "", onCopyText)
    }
}
