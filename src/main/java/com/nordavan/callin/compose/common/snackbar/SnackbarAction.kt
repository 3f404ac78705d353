/*
 * Snackbar control kinds; button and close default SnackBarInfo to Indefinite.
 */
package com.nordavan.callin.compose.common.snackbar

enum class SnackbarAction {
    ACTION_BUTTON,
    ACTION_CLOSE,
    ACTION_NONE
}
