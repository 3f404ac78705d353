/*
 * Returns each participant's sid regardless of index, matching the indexed key-selector shape.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.participant.Participant

private object ParticipantSidSelector : (Int, Participant) -> Any {
    override fun invoke(index: Int, participant: Participant): Any = participant.sid
}
