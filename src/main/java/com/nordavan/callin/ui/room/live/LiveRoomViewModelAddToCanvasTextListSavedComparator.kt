/*
 * Orders saved canvas text items newest first by createdAt, with the arguments swapped so that a
 * larger timestamp compares as smaller.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem

class LiveRoomViewModelAddToCanvasTextListSavedComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as CanvasItem.TextSaved).fragments.roomCanvasTextItem.text.fragments.canvasTextItem.createdAt,
        (a as CanvasItem.TextSaved).fragments.roomCanvasTextItem.text.fragments.canvasTextItem.createdAt
    )
}
