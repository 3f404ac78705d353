/*
 * Records the picked channel in the view model and then closes the channel options, so one tap
 * both selects and dismisses.
 */
package com.nordavan.callin.ui.template.create

import androidx.compose.runtime.MutableState
import com.nordavan.callin.fragment.RumbleChannelItem

internal class SelectRumbleChannelAction(
    private val viewModel: CreateTemplateViewModel,
    private val selectionOption: RumbleChannelItem,
    private val showRumbleChannelOptions: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.setRumbleChannel(selectionOption)
        showRumbleChannelOptions.value = false
    }
}
