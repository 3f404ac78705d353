package com.nordavan.callin.ui.room.live.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsBottomSheet
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsType
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet showing the live chat for the room; the room-wide state comes from the
 * activity-scoped LiveRoomViewModel.
 */
@AndroidEntryPoint
class LiveChatBottomSheet : Hilt_LiveChatBottomSheet() {

    companion object {
        /**
         * The request key goes into the fragment arguments, so it is restored when the system
         * recreates the fragment.
         */
        fun newInstance(requestKey: String): LiveChatBottomSheet {
            val bundle = bundleOf(
                "request_key" to requestKey,
            )
            val fragment = LiveChatBottomSheet()
            fragment.arguments = bundle
            return fragment
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "LiveChatBottomSheet"
        ): LiveChatBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }
    }

    /**
     * Scoped to this sheet, while liveRoomViewModel is shared with the activity and survives the
     * sheet being dismissed.
     */
    private val viewModel: LiveChatViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            LiveChatLayout(
                viewModel = viewModel,
                liveRoomViewModel = liveRoomViewModel,
                onOptions = ::showLiveChatOptions,
            )
        }
    }

    /**
     * Timestamp refresh runs only while the sheet is resumed; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        viewModel.cancelUpdateTimeStampFlow()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startUpdateTimeStampsFlow()
    }

    /**
     * Uses childFragmentManager so the options sheet is tied to this sheet's lifecycle.
     */
    private fun showLiveChatOptions(type: LiveChatOptionsType, liveChatMessage: LiveChatMessage) {
        LiveChatOptionsBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            liveChatMessage = liveChatMessage,
            type = type,
        )
    }

    @Composable
    private fun LiveChatLayout(
        viewModel: LiveChatViewModel,
        liveRoomViewModel: LiveRoomViewModel,
        onOptions: (type: LiveChatOptionsType, liveChatMessage: LiveChatMessage) -> Unit,
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        val streamStatus = liveRoomViewModel.streamStatus.value
        val chatEvents = liveRoomViewModel.liveChatEvents.value
        val roomItem = liveRoomViewModel.liveRoomResponse.value.toData()
        val pinnedChatMessage = roomItem?.canvas?.fragments?.canvasItem?.chatMessagePinned
        // Falls back to ALL while room data is not loaded.
        val streamVisibilitySetting = roomItem?.streamVisibilitySetting ?: StreamVisibilitySetting.ALL
        val updateTimeStamp = viewModel.updateTimeStampsFlow.collectAsStateLifecycleAware(false).value
        val showNewMessagesIndicator = liveRoomViewModel.showNewMessageIndicator.value
        // Reports PARTICIPANT until the flow emits.
        val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(initialValue = Utility.UserType.PARTICIPANT).value

        // String resource ids in tab order. They are remembered so recomposition keeps the same
        // list.
        val tabs = remember { mutableStateOf(listOf(R.string.all, R.string.donations)) }

        val selectedTabType = viewModel.selectedTabType.value

        // Opening the chat counts as seeing the new messages, so the indicator is cleared once it
        // is set.
        LaunchedEffect(key1 = showNewMessagesIndicator) {
            if (showNewMessagesIndicator) {
                liveRoomViewModel.setShowNewMessageIndicator(false)
            }
        }

        val scrollState = rememberLazyListState()
        // Keyed on the size, so this reruns when events are added or removed but not when one is
        // replaced in place.
        LaunchedEffect(key1 = chatEvents.size) {
            // scroll back to the first item only when the list is at item index 1
            if (scrollState.firstVisibleItemIndex == 1) {
                scrollState.animateScrollToItem(0)
            }
        }
        BottomSheetLayout(
            onClose = {
                dismiss()
            },
            showBackArrow = false,
            titleText = stringResource(R.string.live_chats),
            isFullScreen = true,
        ) {
            LiveChatLayoutContent(
                pinnedChatMessage = pinnedChatMessage,
                userType = userType,
                chatEvents = chatEvents,
                scrollState = scrollState,
                showLiveChatOptions = onOptions,
                liveRoomViewModel = liveRoomViewModel,
                streamVisibilitySetting = streamVisibilitySetting,
                updateTimeStamp = updateTimeStamp,
                tabTypes = tabs.value,
                selectedTabType = selectedTabType,
                viewModel = viewModel,
                streamStatus = streamStatus,
            )
        }
    }
}
