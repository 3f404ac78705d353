/*
 * Forwards a camera on or off request to the view model's toggleCamera.
 */
package com.nordavan.callin.ui.room.live

class ToggleCameraAction(
    private val viewModel: LiveRoomViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(enable: Boolean) {
        viewModel.toggleCamera(enable)
    }
}
