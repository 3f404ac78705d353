/*
 * Adapts a key function that takes an index and an item into a lookup that needs only the index.
 */
package com.nordavan.callin.ui.room.theme

import com.nordavan.callin.fragment.RoomCanvasThemeItem

internal fun themeItemKey(
    key: (index: Int, item: RoomCanvasThemeItem) -> Any,
    items: List<RoomCanvasThemeItem>
): (Int) -> Any {
    return { index -> key(index, items[index]) }
}
