/*
 * Shows an error snackbar with plain text and no action, suspending until it is dismissed and
 * waiting behind any snackbar already shown.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.compose.material3.SnackbarHostState

suspend fun showErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(
        SnackBarInfo(
            type = SnackbarType.ERROR,
            action = SnackbarAction.ACTION_NONE,
            snackbarHostState = snackbarHostState,
            message = message
        )
    )
}
