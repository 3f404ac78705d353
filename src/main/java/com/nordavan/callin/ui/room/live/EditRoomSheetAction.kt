/*
 * Adapts the fragment's showEditRoomSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class EditRoomSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showEditRoomSheet()
}
