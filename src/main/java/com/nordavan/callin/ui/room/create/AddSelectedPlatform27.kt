package com.nordavan.callin.ui.room.create

/**
 * Adds the given platform id to the view model's selection.
 */
internal class AddSelectedPlatform27(
    private val viewModel: CreateRoomViewModel,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this@AddSelectedPlatform27.viewModel.addToSelectedPlatforms(it)
    }
}
