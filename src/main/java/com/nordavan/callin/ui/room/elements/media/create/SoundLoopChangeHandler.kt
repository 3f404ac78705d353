/*
 * Passes the sound form's loop toggle straight to the view model's setMediaLoop.
 */
package com.nordavan.callin.ui.room.elements.media.create

internal class SoundLoopChangeHandler(private val viewModel: AddCanvasMediaViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setMediaLoop(value)
    }
}
