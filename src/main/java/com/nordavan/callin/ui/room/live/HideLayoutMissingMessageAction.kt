/*
 * A no-argument callback that hides the selected-layout-missing message by passing false to the
 * view model.
 */
package com.nordavan.callin.ui.room.live

class HideLayoutMissingMessageAction(
    private val viewModel: LiveRoomViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setShowSelectedLayoutMissingMessage(false)
    }
}
