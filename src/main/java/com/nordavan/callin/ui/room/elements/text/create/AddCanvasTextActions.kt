/*
 * Named outcomes for adding or updating canvas text, or dismissing it.
 */
package com.nordavan.callin.ui.room.elements.text.create

enum class AddCanvasTextActions {
    ADD_TEXT_SUCCESS,
    UPDATE_TEXT_SUCCESS,
    ERROR,
    DISMISS,
}
