/*
 * Renders one popup row per channel, and clicking a row selects that channel in the view model and
 * closes the options.
 */
package com.nordavan.callin.ui.template.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.fragment.RumbleChannelItem

internal class RumbleChannelOptionsContent(
    private val rumbleChannelList: List<RumbleChannelItem>,
    private val rumbleChannel: RumbleChannelItem?,
    private val rumbleChannelsCount: Int,
    private val viewModel: CreateTemplateViewModel,
    private val showRumbleChannelOptions: MutableState<Boolean>,
) {

    /**
     * Each row's select action is bound to its own channel, and the row whose channel equals the
     * selected one shows as checked.
     */
    @Composable
    operator fun invoke(
        popupItemsScope: ColumnScope,
    ) {
        // Separators follow index rumbleChannelsCount - 1, so with 3 channels rows 0 and 1 get one
        // and row 2 gets none.
        rumbleChannelList.forEachIndexed { index, channel ->
            PopupItem(
                text = channel.name,
                onClick = SelectRumbleChannelAction(
                    viewModel = viewModel,
                    showRumbleChannelOptions = showRumbleChannelOptions,
                    selectionOption = channel,
                ),
                // no divider after the last channel
                showSeparator = index != rumbleChannelsCount - 1,
                checked = channel == rumbleChannel,
            )
        }
    }
}
