/*
 * Compares participants by the value each one's sid maps to in the given map, using a comparator
 * of nullable Ints.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.participant.Participant

class LiveRoomViewModelSortByOrderComparator(
    private val comparator: Comparator<Int?>,
    private val orderBySortedId: Map<String, Int>
) : Comparator<Participant> {

    override fun compare(lhs: Participant, rhs: Participant): Int {
        // A sid that is not in the map yields null, so the comparator decides where unknown
        // participants go.
        val (lhs, rhs) = orderBySortedId[lhs.sid] to orderBySortedId[rhs.sid]
        return comparator.compare(lhs, rhs)
    }
}
