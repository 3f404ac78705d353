/*
 * Adapts the fragment's showParticipantsSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class ParticipantsSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showParticipantsSheet()
}
