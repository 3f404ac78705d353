/*
 * Passes the from and to list indices of a drag move to the view model, which updates the
 * participant order.
 */
package com.nordavan.callin.ui.room.live

import org.burnoutcrew.reorderable.ItemPosition

internal class ParticipantMoveHandler(
    private val viewModel: LiveRoomViewModel
) : Function2<ItemPosition, ItemPosition, Unit> {
    override fun invoke(from: ItemPosition, to: ItemPosition) {
        viewModel.updateParticipantsIndex(from.index, to.index)
    }
}
