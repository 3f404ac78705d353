/*
 * A no-argument callback that clears the live room view model's success text when invoked.
 */
package com.nordavan.callin.ui.room.live

class ClearSuccessUiTextAction(
    private val viewModel: LiveRoomViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearSuccessUIText()
    }
}
