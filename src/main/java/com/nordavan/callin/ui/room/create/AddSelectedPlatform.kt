/*
 * Adapts a CreateRoomViewModel to a one-argument callback, forwarding each received string to
 * addToSelectedPlatforms.
 */
package com.nordavan.callin.ui.room.create

/**
 * Adds the given platform id to the view model's selection.
 */
internal class AddSelectedPlatform(
    private val viewModel: CreateRoomViewModel,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this@AddSelectedPlatform.viewModel.addToSelectedPlatforms(it)
    }
}
