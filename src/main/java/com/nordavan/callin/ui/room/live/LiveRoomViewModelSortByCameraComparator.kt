/*
 * Orders participants by camera state through a supplied Boolean comparator.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.participant.Participant

class LiveRoomViewModelSortByCameraComparator(private val comparator: Comparator<Boolean>) : Comparator<Participant> {

    override fun compare(lhs: Participant, rhs: Participant): Int {
        // The flags are negated, so with natural order (false before true), participants with the
        // camera on sort first.
        return comparator.compare(!lhs.isCameraEnabled(), !rhs.isCameraEnabled())
    }
}
