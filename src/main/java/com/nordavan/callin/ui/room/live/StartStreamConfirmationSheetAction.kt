/*
 * Adapts the fragment's showStartStreamConfirmationSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class StartStreamConfirmationSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showStartStreamConfirmationSheet()
}
