/*
 * Shows a success snackbar with styled text and no action, suspending the caller until that
 * snackbar leaves the screen.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.text.AnnotatedString

suspend fun showAnnotatedSuccessSnackbar(
    snackbarHostState: SnackbarHostState,
    annotatedMessage: AnnotatedString,
) {
    // The returned SnackbarResult is discarded, so callers cannot tell how the snackbar ended.
    snackbarHostState.showSnackbar(
        SnackBarInfo(
            type = SnackbarType.SUCCESS,
            action = SnackbarAction.ACTION_NONE,
            messageAnnotated = annotatedMessage,
            snackbarHostState = snackbarHostState,
            message = ""
        )
    )
}
