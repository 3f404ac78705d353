/*
 * Adapts the fragment's showStreamStartingSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class StreamStartingSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showStreamStartingSheet()
}
