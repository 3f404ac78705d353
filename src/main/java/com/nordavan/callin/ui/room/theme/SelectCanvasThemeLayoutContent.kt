/*
 * Renders the canvas theme picker. A Compose entry point builds and remembers a
 * SelectCanvasThemeLiveRoomLayout from the view model and the sheet callbacks, then runs it in the
 * caller's column, and that layout calls back into the list composable here. The list shows
 * unsaved themes, a saved-themes header, the saved themes and a bottom spacer, with an add button
 * pinned below it in the same ConstraintLayout.
 */
package com.nordavan.callin.ui.room.theme

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility

/**
 * Content of the theme sheet: binds the sheet's callbacks to the live room view model.
 */
@Composable
internal fun ColumnScope.SelectCanvasThemeLayoutContent(
    model: LiveRoomViewModel,
    showCreateThemeSheet: (String) -> Unit,
    showEditThemeSheet: (RoomCanvasThemeItem) -> Unit,
    showInfoSheet: (String, String) -> Unit,
) {
    // The layout object is rebuilt only when the view model or one of the three callbacks changes
    // identity, so a caller that passes fresh lambdas on every recomposition gets a new instance
    // each time.
    val layout = remember(model, showEditThemeSheet, showInfoSheet, showCreateThemeSheet) {
        SelectCanvasThemeLiveRoomLayout(
            model, showEditThemeSheet, showInfoSheet, showCreateThemeSheet
        )
    }
    // invoke is a member extension on ColumnScope, so with supplies the layout as the dispatch
    // receiver and the labelled this supplies this function's ColumnScope as the extension
    // receiver.
    with(layout) { this@SelectCanvasThemeLayoutContent.invoke() }
}

/**
 * The theme list (unsaved themes, the saved header, saved themes) above the add button.
 */
@Composable
internal fun ConstraintLayoutScope.SelectCanvasThemeBottomSheetSelectCanvasThemeLayout(
    activeTheme: RoomCanvasThemeItem?,
    themeSaved: List<RoomCanvasThemeItem>,
    themeUnsaved: List<RoomCanvasThemeItem>,
    userType: Utility.UserType,
    onEditTheme: (RoomCanvasThemeItem) -> Unit,
    onSelectTheme: (RoomCanvasThemeItem) -> Unit,
    onDeleteTheme: (Int, RoomCanvasThemeItem) -> Unit,
    viewModel: LiveRoomViewModel,
    onShowInfoTip: (String, String) -> Unit,
    onAddSelected: (String) -> Unit,
    liveRoom: RoomItem?,
) {
    // There are two references: the lazy list is constrained against the add button, and the
    // button is pinned to the parent's bottom edge.
    val (list, btnAdd) = createRefs()
    LazyColumn(modifier = Modifier.constrainAs(list, AddButtonConstraints(btnAdd))) {
        // The key lambda falls back to the position when an item has no id, so an unsaved item at
        // index 2 with a null id gets the key "unsaved-2", and the prefix keeps it apart from a
        // saved item's fallback "saved-2".
        items(
            count = themeUnsaved.size,
            key = themeItemKey({ index, item -> item.id ?: "unsaved-$index" }, themeUnsaved),
            contentType = themeItemType(themeUnsaved)
        ) { index ->
            ThemeItemContent(
                themeUnsaved, index, activeTheme, userType, onSelectTheme, onEditTheme,
                onDeleteTheme, viewModel
            )
        }
        item { SavedThemesHeaderItem(onShowInfoTip) }
        items(
            count = themeSaved.size,
            key = ThemeItemKeyFallback({ index, item -> item.id ?: "saved-$index" }, themeSaved),
            contentType = ThemeItemTypeFallback(themeSaved)
        ) { index ->
            val item = themeSaved[index]
            // An item is checked when its id equals the active theme's id. The index given to the
            // delete callback is the item's position within themeSaved, not within the whole list,
            // which also holds the unsaved items and the header.
            RoomCanvasThemeItemLayout(
                item = item,
                checked = item.id == activeTheme?.id,
                type = userType,
                onClick = OnSelectCanvasTheme(onSelectTheme),
                onEditTheme = OnEditCanvasTheme(onEditTheme),
                onDeleteTheme = OnDeleteCanvasTheme(onDeleteTheme, index),
            )
        }
        item(content = ComposableSingletons.SelectCanvasThemeBottomSheetKt.listBottomSpacer)
    }

    // New themes belong to the live room, so the button does nothing without one.
    Button(
        text = stringResource(R.string.add_new_theme),
        icon = R.drawable.ic_add,
        onClick = { liveRoom?.id?.let(onAddSelected) },
        modifier = Modifier
            .constrainAs(btnAdd) {
                // The start, end and bottom links span the button across the parent's bottom edge,
                // and fillMaxWidth below stretches it to that span.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
            .fillMaxWidth()
            .padding(CallinTheme.dimensions.paddingDefault)
    )
}
