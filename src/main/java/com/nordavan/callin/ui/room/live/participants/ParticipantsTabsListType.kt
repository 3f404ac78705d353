/*
 * Identifies which participant list a tab shows: waiting room or participants.
 */
package com.nordavan.callin.ui.room.live.participants

enum class ParticipantsTabsListType {
    WAITING_ROOM,
    PARTICIPANTS
}
