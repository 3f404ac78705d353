/*
 * Adapts the fragment's showEndStreamSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class EndStreamSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showEndStreamSheet()
}
