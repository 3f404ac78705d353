package com.nordavan.callin.ui.room.create

import com.nordavan.callin.fragment.RumbleChannelItem

/**
 * Stores the picked Rumble channel in the view model.
 */
internal class RumbleChannelSelected29(
    private val viewModel: CreateRoomViewModel,
) : Function1<RumbleChannelItem, Unit> {
    override fun invoke(it: RumbleChannelItem) {
        this@RumbleChannelSelected29.viewModel.setRumbleChannel(it)
    }
}
