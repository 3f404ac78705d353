/*
 * Shows a helper snackbar whose action kind and optional label come from the caller, suspending
 * until that snackbar is dismissed or its action is performed.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.compose.material3.SnackbarHostState

suspend fun showHelperSnackbar(
    snackbarHostState: SnackbarHostState,
    snackbarAction: SnackbarAction,
    message: String,
    actionLabel: String?
) {
    snackbarHostState.showSnackbar(
        SnackBarInfo(
            type = SnackbarType.HELPER,
            actionLabel = actionLabel,
            snackbarHostState = snackbarHostState,
            message = message,
            action = snackbarAction
        )
    )
}
