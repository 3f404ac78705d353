/*
 * Delegates removal of one platform id from CreateRoomViewModel's selected platforms, with no
 * checks of its own.
 */
package com.nordavan.callin.ui.room.create

/**
 * Removes the given platform id from the view model's selection.
 */
internal class RemoveSelectedPlatform(
    private val viewModel: CreateRoomViewModel,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this@RemoveSelectedPlatform.viewModel.removeFromSelectedPlatforms(it)
    }
}
