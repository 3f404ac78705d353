/*
 * Adapts the fragment's showLiveKitDisconnectedSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class LiveKitDisconnectedSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showLiveKitDisconnectedSheet()
}
