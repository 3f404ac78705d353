/*
 * Wraps the live room view model's error-text clearing as a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

class ClearErrorUiTextAction(
    private val viewModel: LiveRoomViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearErrorUiText()
    }
}
