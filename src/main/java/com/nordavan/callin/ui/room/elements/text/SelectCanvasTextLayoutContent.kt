/*
 * Builds the canvas text picker for a live room. Room data from LiveRoomViewModel becomes the
 * unsaved, saved and active lists that feed a LazyColumn: unsaved rows first, then a header row,
 * then saved rows or an empty state, then a spacer. Room and delete actions go back to the view
 * model, while edit, info and add go to the caller's callbacks.
 */
package com.nordavan.callin.ui.room.elements.text

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel

/**
 * Column content for the canvas text sheet. It flattens the room's unsaved, saved and active texts
 * into lists of text items and lays them out with a ConstraintLayout.
 */
@Composable
internal fun ColumnScope.SelectCanvasTextLayoutContent(
    model: LiveRoomViewModel,
    showEditCanvasTextSheet: (RoomCanvasTextItem) -> Unit,
    showSavedTextInfo: (String, String) -> Unit,
    showAddCanvasTextSheet: (String) -> Unit,
) {
    // Every step from the room down to the canvas item is null-guarded, so a missing room
    // or canvas produces three empty lists rather than null.
    val roomItem = model.liveRoomResponse.value.toData()
    val fragment = roomItem?.canvas?.fragments?.canvasItem

    // Each wrapper is mapped to its shared text item, keeping the order and size. A null
    // list becomes an empty list, so the layout never receives null.
    val textItemsUnsaved = fragment?.textUnsaved?.map { it.fragments.roomCanvasTextItem } ?: emptyList()
    val textItemsSaved = fragment?.textSaved?.map { it.fragments.roomCanvasTextItem } ?: emptyList()
    // Active texts get no section of their own and are only passed to the rows of the other two
    // sections.
    val textItemsActive = fragment?.textActive?.map { it.fragments.roomCanvasTextItem } ?: emptyList()

    // The timer map is passed to the layout as read here. It is not copied or filtered.
    val timersRemaining = model.canvasTextTimerMap.value
    // This does nothing when there is no live room id. A true flag adds the text to the
    // room and false removes it.
    val addToRoom: (Boolean, RoomCanvasTextItem) -> Unit = { add, textItem ->
        model.liveRoomId?.let { roomId ->
            if (add) {
                model.addCanvasTextToRoom(roomId, textItem)
            } else {
                model.removeCanvasTextFromRoom(roomId, textItem)
            }
        }
    }
    // The index is passed to the view model unchanged. Its meaning is defined there.
    val deleteText: (Int, RoomCanvasTextItem) -> Unit = { index, textItem ->
        model.deleteCanvasText(index, textItem)
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val (list, btnAdd) = createRefs()
        // Keyed on btnAdd, the list's constraints object is kept across recompositions until that
        // reference changes.
        val addButtonConstraints = remember(btnAdd) { AddButtonConstraints(btnAdd) }
        LazyColumn(modifier = Modifier.constrainAs(list, addButtonConstraints)) {
            // One renderer serves every unsaved index and gets the same timers, active list and
            // actions as the saved rows.
            val unsavedContent = ItemsIndexedContent(
                textItemsUnsaved, timersRemaining, textItemsActive, addToRoom,
                showEditCanvasTextSheet, deleteText, model
            )
            // The key lambda maps each item to its id, and LazyColumn keys must be unique, so one
            // id must not appear twice in the column, even once in each section.
            items(
                count = textItemsUnsaved.size,
                key = ItemsIndexedKey({ _, item -> item.id }, textItemsUnsaved),
                contentType = ItemsIndexedContentType(textItemsUnsaved)
            ) { index -> unsavedContent(this, index) }

            // This row sits between the two sections and is the only place showSavedTextInfo is
            // passed.
            item(content = SelectCanvasTextRowContent(showSavedTextInfo))

            // With zero saved texts the next call adds no rows, so either the empty state or the
            // saved rows show, never both.
            if (textItemsSaved.isEmpty()) {
                item(content = ComposableSingletonsSelectCanvasTextBottomSheetKt.savedTextEmptyState)
            }
            items(
                count = textItemsSaved.size,
                key = ItemsIndexedKey({ _, item -> item.id }, textItemsSaved),
                contentType = ItemsIndexedContentType(textItemsSaved)
            ) { index ->
                val item = textItemsSaved[index]
                // A saved text counts as active when any active text shares its id; the edit
                // wrapper is rebuilt only when showEditCanvasTextSheet changes and the delete
                // action only when the index changes.
                CanvasTextItemLayout(
                    item,
                    timersRemaining,
                    textItemsActive.any { it.id == item.id },
                    addToRoom,
                    remember(showEditCanvasTextSheet) { ForwardToEditTextSheet(showEditCanvasTextSheet) },
                    remember(index) { DeleteCanvasTextAction(deleteText, index) }
                )
            }
            // This spacer is always the last item, after the saved rows or the empty state.
            item(content = ComposableSingletonsSelectCanvasTextBottomSheetKt.listBottomSpacer)
        }

        // New texts belong to the live room, so the button does nothing without one.
        Button(
            text = stringResource(R.string.add_new_text),
            icon = R.drawable.ic_add,
            onClick = { roomItem?.id?.let(showAddCanvasTextSheet) },
            modifier = Modifier
                .constrainAs(btnAdd) {
                    // Linking both start and end centres the button horizontally, and bottom pins
                    // it to the parent's bottom edge.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .padding(CallinTheme.dimensions.paddingDefault)
        )
    }
}
