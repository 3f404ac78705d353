/*
 * Orders unsaved canvas theme items newest first by the theme's createdAt; unlike the saved
 * variant, no id check changes the sort key.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem

class LiveRoomViewModelAddToCanvasThemeListUnsavedComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int =
        compareValues(
            (b as CanvasItem.ThemeUnsaved).fragments.roomCanvasThemeItem.theme.fragments.canvasThemeItem.createdAt,
            (a as CanvasItem.ThemeUnsaved).fragments.roomCanvasThemeItem.theme.fragments.canvasThemeItem.createdAt
        )
}
