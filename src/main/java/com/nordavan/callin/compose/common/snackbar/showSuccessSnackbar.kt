/*
 * Shows a success snackbar with plain text and no action, suspending until it is dismissed; unlike
 * the annotated variant, it passes no styled message.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.compose.material3.SnackbarHostState

suspend fun showSuccessSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(
        SnackBarInfo(
            type = SnackbarType.SUCCESS,
            action = SnackbarAction.ACTION_NONE,
            snackbarHostState = snackbarHostState,
            message = message
        )
    )
}
