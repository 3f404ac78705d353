/*
 * Renders one row of the theme list by reading the item at index and handing it to
 * RoomCanvasThemeItemLayout with per-row callbacks. The select and edit callbacks only forward the
 * theme, while the delete and save handlers also carry the index. Each one is remembered, so the
 * layout gets stable lambdas across recompositions.
 */
package com.nordavan.callin.ui.room.theme

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility

@Composable
internal fun LazyItemScope.ThemeItemContent(
    items: List<RoomCanvasThemeItem>,
    index: Int,
    activeCanvasTheme: RoomCanvasThemeItem?,
    userType: Utility.UserType,
    onSelectCanvasTheme: (RoomCanvasThemeItem) -> Unit,
    showEditThemeSheet: (RoomCanvasThemeItem) -> Unit,
    onDeleteCanvasTheme: (Int, RoomCanvasThemeItem) -> Unit,
    viewModel: LiveRoomViewModel
) {
    val current = items[index]
    // A row is checked when its id equals the active theme's id; with no active theme the
    // comparison is against null.
    RoomCanvasThemeItemLayout(
        item = current,
        checked = current.id == activeCanvasTheme?.id,
        type = userType,
        onClick = ThemeSelectCallback(onSelectCanvasTheme),
        onEditTheme = ThemeEditCallback(showEditThemeSheet),
        onDeleteTheme = ThemeDeleteCallback(
            onDeleteCanvasTheme,
            index
        ),
        onSaveTheme = remember(viewModel, index) { OnSaveCanvasTheme(viewModel, index) }
    )
}
