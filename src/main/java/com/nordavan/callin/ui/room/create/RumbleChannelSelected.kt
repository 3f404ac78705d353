/*
 * Callback that receives the Rumble channel picked in the create-room UI and passes it unchanged
 * to CreateRoomViewModel.setRumbleChannel.
 */
package com.nordavan.callin.ui.room.create

import com.nordavan.callin.fragment.RumbleChannelItem

/**
 * Stores the picked Rumble channel in the view model.
 */
internal class RumbleChannelSelected(
    private val viewModel: CreateRoomViewModel,
) : Function1<RumbleChannelItem, Unit> {
    override fun invoke(it: RumbleChannelItem) {
        this@RumbleChannelSelected.viewModel.setRumbleChannel(it)
    }
}
