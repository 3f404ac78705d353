/*
 * No-argument callback bound to one CreateRoomViewModel; each call resets the pre-recorded video
 * selection with two setter calls, the URI first and then the error.
 */
package com.nordavan.callin.ui.room.create

internal class ClearPreRecordedVideoAction(
    private val viewModel: CreateRoomViewModel,
) : Function0<Unit> {
    /**
     * Clears the video URI and its pick error together, so neither is left set.
     */
    override fun invoke() {
        this@ClearPreRecordedVideoAction.viewModel.setPreRecordedVideoUri(null)
        this@ClearPreRecordedVideoAction.viewModel.setPreRecordedVideoPickError(null)
    }
}
