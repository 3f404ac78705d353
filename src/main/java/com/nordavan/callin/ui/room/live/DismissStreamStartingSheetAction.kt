/*
 * Adapts the fragment's dismissStreamStartingSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class DismissStreamStartingSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.dismissStreamStartingSheet()
}
