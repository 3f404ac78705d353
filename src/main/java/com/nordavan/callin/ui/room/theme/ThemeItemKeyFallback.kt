/*
 * Index-only key lookup written as a class: invoke reads items[index], which throws when out of
 * range, and passes both values to key.
 */
package com.nordavan.callin.ui.room.theme

import com.nordavan.callin.fragment.RoomCanvasThemeItem

internal class ThemeItemKeyFallback(
    private val key: (index: Int, item: RoomCanvasThemeItem) -> Any,
    private val items: List<RoomCanvasThemeItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
