/*
 * Orders saved canvas theme items newest first by the theme's createdAt, for lists made only of
 * CanvasItem.ThemeSaved.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem

// Newest first; themes without an id are placed before all others.
class LiveRoomViewModelAddToCanvasThemeListSavedComparator<T> : Comparator<T> {
    /**
     * Two id-less items both map to Long.MAX_VALUE and so compare as equal to each other.
     */
    override fun compare(a: T?, b: T?): Int =
        compareValues(
            if ((b as CanvasItem.ThemeSaved).fragments.roomCanvasThemeItem.id == null) Long.MAX_VALUE
            else b.fragments.roomCanvasThemeItem.theme.fragments.canvasThemeItem.createdAt,
            if ((a as CanvasItem.ThemeSaved).fragments.roomCanvasThemeItem.id == null) Long.MAX_VALUE
            else a.fragments.roomCanvasThemeItem.theme.fragments.canvasThemeItem.createdAt,
        )
}
