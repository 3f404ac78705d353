package com.nordavan.callin.ui.room.theme

import com.nordavan.callin.fragment.RoomCanvasThemeItem

// Items have no content type; the lookup still checks the index
internal fun themeItemType(items: List<RoomCanvasThemeItem>): (Int) -> Any? {
    return { index ->
        items[index]
        // Every index maps to null, so all rows share one content type.
        null
    }
}
