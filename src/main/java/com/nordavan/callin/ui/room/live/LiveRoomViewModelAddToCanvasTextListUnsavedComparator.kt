/*
 * Orders unsaved canvas text items newest first by createdAt; every element must be a
 * CanvasItem.TextUnsaved, or the cast throws.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem

class LiveRoomViewModelAddToCanvasTextListUnsavedComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as CanvasItem.TextUnsaved).fragments.roomCanvasTextItem.text.fragments.canvasTextItem.createdAt,
        (a as CanvasItem.TextUnsaved).fragments.roomCanvasTextItem.text.fragments.canvasTextItem.createdAt
    )
}
