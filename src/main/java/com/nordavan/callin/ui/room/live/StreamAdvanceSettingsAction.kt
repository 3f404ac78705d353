/*
 * Adapts the fragment's showStreamAdvanceSettingsSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class StreamAdvanceSettingsAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showStreamAdvanceSettingsSheet()
}
