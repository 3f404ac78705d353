/*
 * Shows an info snackbar with plain text and no action, suspending the caller until it is
 * dismissed, and ignores the result.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.compose.material3.SnackbarHostState

suspend fun showInfoSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(
        SnackBarInfo(
            type = SnackbarType.INFO,
            action = SnackbarAction.ACTION_NONE,
            snackbarHostState = snackbarHostState,
            message = message
        )
    )
}
