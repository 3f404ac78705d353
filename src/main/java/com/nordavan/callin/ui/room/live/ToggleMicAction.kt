/*
 * Forwards the requested microphone state to the view model's toggleMic.
 */
package com.nordavan.callin.ui.room.live

class ToggleMicAction(
    private val viewModel: LiveRoomViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(enable: Boolean) {
        viewModel.toggleMic(enable)
    }
}
