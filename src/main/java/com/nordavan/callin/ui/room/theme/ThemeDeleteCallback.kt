/*
 * Turns a two-argument delete callback into a one-argument one by fixing the row index. It is
 * remembered so the same lambda is reused until the callback or the index changes.
 */
package com.nordavan.callin.ui.room.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.nordavan.callin.fragment.RoomCanvasThemeItem

@Composable
internal fun ThemeDeleteCallback(
    onDeleteCanvasTheme: (Int, RoomCanvasThemeItem) -> Unit,
    index: Int
): (RoomCanvasThemeItem) -> Unit {
    return remember(onDeleteCanvasTheme, index) {
        { canvasTheme: RoomCanvasThemeItem ->
            onDeleteCanvasTheme(index, canvasTheme)
        }
    }
}
