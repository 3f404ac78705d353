/*
 * Forwards participant identity, username and room id, in that order, to the fragment's
 * showKickUserSheet method unchanged.
 */
package com.nordavan.callin.ui.room.live

internal class KickUserSheetAction(
    private val fragment: LiveRoomFragment,
) : (String, String, String) -> Unit {
    override fun invoke(
        participantIdentity: String,
        username: String,
        roomId: String,
    ) = fragment.showKickUserSheet(participantIdentity, username, roomId)
}
