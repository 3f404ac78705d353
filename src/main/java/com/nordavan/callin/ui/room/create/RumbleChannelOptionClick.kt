/*
 * Click handler for one Rumble channel option: it passes the stored channel to the selection
 * callback first, then sets the shared flag to false to close the options.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState
import com.nordavan.callin.fragment.RumbleChannelItem

class RumbleChannelOptionClick(
    private val onSelectRumbleChannel: (RumbleChannelItem) -> Unit,
    private val selectionOption: RumbleChannelItem,
    private val showRumbleChannelOptions: MutableState<Boolean>
) : () -> Unit{
    override fun invoke() {
        onSelectRumbleChannel(selectionOption)
        showRumbleChannelOptions.value = false
    }
}
