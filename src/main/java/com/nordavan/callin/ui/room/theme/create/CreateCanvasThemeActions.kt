/*
 * Lists four outcomes: theme created, theme updated, an error, or a dismissal.
 */
package com.nordavan.callin.ui.room.theme.create

enum class CreateCanvasThemeActions {
    CREATE_THEME_SUCCESS,
    UPDATE_THEME_SUCCESS,
    ERROR,
    DISMISS,
}
