package com.nordavan.callin.ui.room.theme

import com.nordavan.callin.fragment.RoomCanvasThemeItem

/**
 * Class form of themeItemType. Every in-range index yields null.
 */
internal class ThemeItemTypeFallback(
    private val items: List<RoomCanvasThemeItem>
) : (Int) -> Any? {
    // Items have no content type; the lookup still checks the index
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
