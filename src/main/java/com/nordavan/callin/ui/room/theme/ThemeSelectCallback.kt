/*
 * Returns a remembered selection lambda that forwards the tapped theme to onSelectCanvasTheme. It
 * is rebuilt only when that callback instance changes between recompositions.
 */
package com.nordavan.callin.ui.room.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.nordavan.callin.fragment.RoomCanvasThemeItem

@Composable
internal fun ThemeSelectCallback(
    onSelectCanvasTheme: (RoomCanvasThemeItem) -> Unit
): (RoomCanvasThemeItem) -> Unit {
    return remember(onSelectCanvasTheme) {
         { canvasTheme: RoomCanvasThemeItem ->
            onSelectCanvasTheme(canvasTheme)
        }
    }
}
