package com.nordavan.callin.compose.common.snackbar

import androidx.compose.material3.SnackbarHostState

/**
 * Suspends until this snackbar is dismissed; a snackbar already showing finishes first.
 */
suspend fun showErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(
        SnackBarInfo(
            snackbarType = SnackbarType.ERROR,
            snackbarAction = SnackbarAction.ACTION_NONE,
            snackbarHostState = snackbarHostState,
            message = message
        )
    )
}
