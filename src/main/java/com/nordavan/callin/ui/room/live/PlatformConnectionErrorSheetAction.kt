/*
 * Adapts the fragment's showPlatformConnectionErrorSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class PlatformConnectionErrorSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showPlatformConnectionErrorSheet()
}
