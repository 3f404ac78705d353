package com.nordavan.callin.ui.room.create

internal class ClearPreRecordedVideo3(
    private val viewModel: CreateRoomViewModel,
) : Function0<Unit> {
    /**
     * Clears the video URI and its pick error together, so neither is left set.
     */
    override fun invoke() {
        this@ClearPreRecordedVideo3.viewModel.setPreRecordedVideoUri(null)
        this@ClearPreRecordedVideo3.viewModel.setPreRecordedVideoPickError(null)
    }
}
