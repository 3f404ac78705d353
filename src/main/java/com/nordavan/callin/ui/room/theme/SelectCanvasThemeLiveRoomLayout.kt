/*
 * Turns the live room view model's state into arguments for the theme list. It collects the user
 * type, reads the current room response, pulls the saved, unsaved and active themes out of the
 * room's canvas data, and wraps selection and deletion as view model calls. The sheet-opening
 * callbacks from the fragment pass through unchanged, and everything renders in a full-width
 * ConstraintLayout that is only as tall as its content.
 */
package com.nordavan.callin.ui.room.theme

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.constraintlayout.compose.ConstraintLayout

import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware

/**
 * Binds the sheet's callbacks to the view model so the composable layout below needs no fragment
 * reference.
 */
internal class SelectCanvasThemeLiveRoomLayout(
    private val viewModel: LiveRoomViewModel,
    private val showEditThemeSheet: (RoomCanvasThemeItem) -> Unit,
    private val showInfoSheet: (String, String) -> Unit,
    private val showCreateThemeSheet: (String) -> Unit,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // This one value is read here and turned into data by toData below, and the theme lists
        // and the active theme are all derived from it.
        val live = viewModel.liveRoomResponse

        // Treated as PARTICIPANT until the flow emits its first value.
        val userType by
        viewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT)

        // A null room or missing canvas data yields empty saved and unsaved lists and a null
        // active theme, so the sheet still renders.
        val room = live.value.toData()
        // Each saved or unsaved entry wraps its data in fragments, so the mapping unwraps it to a
        // RoomCanvasThemeItem while keeping the order of the canvas data.
        val themeSaved = room?.canvas?.fragments?.canvasItem?.themeSaved?.map {
            it.fragments.roomCanvasThemeItem
        } ?: emptyList()
        val themeUnsaved = room?.canvas?.fragments?.canvasItem?.themeUnsaved?.map {
            it.fragments.roomCanvasThemeItem
        } ?: emptyList()

        val activeTheme = room?.canvas?.fragments?.canvasItem?.themeActive?.fragments?.roomCanvasThemeItem

        // Does nothing while liveRoomId is null, so no update is sent without a room.
        val onSelectCanvasTheme: (RoomCanvasThemeItem) -> Unit = {
            viewModel.liveRoomId?.let { roomId ->
                viewModel.updateCanvasThemeActive(roomId, it)
            }
        }

        // Passes the active theme as read in this composition along with the index and item.
        val onDeleteCanvasTheme: (Int, RoomCanvasThemeItem) ->
        Unit =
            { index, item ->
                viewModel.deleteCanvasTheme(index, item, activeTheme)
            }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Passing the room lets the add button read its id. The edit, info and create
            // callbacks go through as given, while select and delete use the wrappers built above.
            SelectCanvasThemeBottomSheetSelectCanvasThemeLayout(
                activeTheme = activeTheme,
                themeSaved = themeSaved,
                themeUnsaved = themeUnsaved,
                userType = userType,
                onEditTheme = showEditThemeSheet,
                onSelectTheme = onSelectCanvasTheme,
                onDeleteTheme = onDeleteCanvasTheme,
                viewModel = viewModel,
                onShowInfoTip = showInfoSheet,
                onAddSelected = showCreateThemeSheet,
                liveRoom = room
            )
        }
    }
}
