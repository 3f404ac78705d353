/*
 * Shows a bottom sheet of actions for one live chat message: pin it with no duration or for a set
 * number of minutes, or unpin it or drop its timer. The fragment reads the message and an options
 * type from the arguments that newInstance sets, then renders a Compose layout through
 * getBottomSheetComposeView. Every pin or unpin call goes to the activity-scoped LiveRoomViewModel
 * and needs its liveRoomId. PinDurationOption draws one bordered, clickable minute chip and hands
 * its minute count back to the caller.
 */
package com.nordavan.callin.ui.room.live.chat.chatoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetAction
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toChatMessageInput
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.openInAppBrowser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveChatOptionsBottomSheet : Hilt_LiveChatOptionsBottomSheet() {

    /**
     * activityViewModels gives this sheet the same instance the host activity holds, so pin
     * changes made here reach the live room screen's state.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // If the message argument is missing, the lambda emits nothing and the sheet shows no
            // content.
            val message = arguments?.getParcelable<LiveChatMessage>(CHAT_MESSAGE)
            // A missing type falls back to PIN_FULL, the variant that adds profile and untimed pin
            // actions on top of the timer chips.
            val type = arguments?.getParcelable<LiveChatOptionsType>(TYPE) ?: LiveChatOptionsType.PIN_FULL
            message?.let {
                LiveChatOptionsLayout(liveRoomViewModel, it, type, durationList)
            }
        }
    }

    @Composable
    private fun LiveChatOptionsLayout(
        model: LiveRoomViewModel,
        message: LiveChatMessage,
        type: LiveChatOptionsType,
        list: List<Int>
    ) {
        BottomSheetLayout({ dismiss() }, true) {
            val context = LocalContext.current
            // The duration is in seconds, or null to pin without one. When liveRoomId is null,
            // nothing is sent and dismiss is skipped, so the sheet stays open.
            val onPin = { duration: Int? ->
                model.liveRoomId?.let {
                    model.pinChatMessage(
                        it,
                        duration,
                        message.toChatMessageInput()
                    )
                    dismiss()
                }
            }
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The UNPIN variant never shows timer chips; the timer removal item appears only
                // when the message already has expireAt set.
                if (type == LiveChatOptionsType.UNPIN) {
                    if (message.expireAt != null) {
                        // Removing the timer works by pinning the same message again with a null
                        // duration, not by a separate view model call.
                        BottomSheetAction(
                            label = stringResource(R.string.remove_timer),
                            icon = R.drawable.ic_time,
                            showDivider = true,
                            onClick = { onPin(null) }
                        )
                    }
                    // Unlike onPin, this action dismisses the sheet even when liveRoomId is null
                    // and no unpin call is made.
                    BottomSheetAction(
                        stringResource(R.string.unpin), R.drawable.ic_pin,
                        iconTint = CallinTheme.colors.highlight,
                        onClick = {
                            model.liveRoomId?.let {
                                model.unpinChatMessage(it)
                            }
                            dismiss()
                        }
                    )
                } else {
                    // Any type other than UNPIN gets the timer chips; only PIN_FULL also gets the
                    // profile and untimed pin items above them.
                    if (type == LiveChatOptionsType.PIN_FULL) {
                        // The profile item is offered only for senders with a URL. Opening it in
                        // the in-app browser does not dismiss the sheet.
                        if (message.senderUrl != null) {
                            BottomSheetAction(
                                label = stringResource(R.string.view_user_profile),
                                icon = R.drawable.ic_user,
                                showDivider = true,
                                onClick = { context.openInAppBrowser(message.senderUrl) }
                            )
                        }
                        BottomSheetAction(
                            stringResource(R.string.pin_comment), R.drawable.ic_pin,
                            showDivider = true,
                            onClick = { onPin(null) }
                        )
                    }
                    Text(
                        text = stringResource(R.string.pin_comment_on_timer),
                        modifier = Modifier
                            .padding(
                                horizontal = 40.dp,
                                vertical = CallinTheme.dimensions.paddingDefault
                            ),
                        color = CallinTheme.colors.ocean,
                        style = CallinTheme.typography.nanoBold
                    )
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 40.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
                    ) {
                        // Each chip gets equal weight, so the row splits its width evenly. For
                        // example, the 3 chip calls onPin(180).
                        list.forEach {
                            // Durations are given in minutes and pinned in seconds
                            PinDurationOption(it, { duration -> onPin(duration * 60) }, Modifier.weight(1f, true))
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val LIVE_CHAT_OPTIONS_ACTION = "live_chat_options_action"
        const val TYPE = "type"
        const val CHAT_MESSAGE = "chat_message"

        /**
         * Chip values in minutes and in display order. Each serves as the plural count for its
         * label and, times 60, as the pin duration.
         */
        val durationList = listOf(1, 3, 5)

        /**
         * LiveChatOptionsType must be Parcelable for bundleOf and for the getParcelable read in
         * onCreateView.
         */
        fun newInstance(
            requestKey: String,
            liveChatMessage: LiveChatMessage,
            type: LiveChatOptionsType,
        ) = LiveChatOptionsBottomSheet().apply {
            // The request key is stored under a literal key, not a constant; this class reads back
            // only CHAT_MESSAGE and TYPE.
            arguments = bundleOf(
                "request_key" to requestKey,
                CHAT_MESSAGE to liveChatMessage,
                TYPE to type
            )
        }
        /**
         * Builds the sheet and shows it in one call, returning the instance; the tag defaults to
         * the class name.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            liveChatMessage: LiveChatMessage,
            type: LiveChatOptionsType,
            tag: String = "LiveChatOptionsBottomSheet",
        ): LiveChatOptionsBottomSheet {
            return newInstance(requestKey, liveChatMessage, type).apply {
                show(fragmentManager, tag)
            }
        }
    }
}

/**
 * Renders one minute value as a centred chip. The label comes from the minutes plural, with the
 * count used both to pick the quantity form and as the format argument. The border colour follows
 * the system dark theme setting rather than the app theme. The click lambda is remembered against
 * onClick and durationInMin, so it is rebuilt only when either changes, and it passes minutes, not
 * seconds, back to the caller.
 */
@Composable
fun PinDurationOption(
    durationInMin: Int,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) = Text(
    modifier = modifier
        .clip(CallinTheme.shapes.medium)
        .border(
            width = 1.dp,
            color = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.ice,
            shape = CallinTheme.shapes.medium
        )
        .clickable(onClick = remember(onClick, durationInMin) { { onClick(durationInMin) } })
        .padding(CallinTheme.dimensions.paddingDefault),
    text = pluralStringResource(
        id = R.plurals.minutes,
        count = durationInMin,
        formatArgs = arrayOf(durationInMin)
    ),
    textAlign = TextAlign.Center,
    style = CallinTheme.typography.smallBold,
    color = CallinTheme.colors.onSurface,
)
