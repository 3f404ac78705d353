/*
 * Builds a click handler that runs the optional callback first, then dismisses the snackbar that
 * is current at click time.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.compose.material3.SnackbarHostState

fun snackbarCloseAction(
    closeActionCallback: (() -> Unit)?,
    snackbarHostState: SnackbarHostState
): () -> Unit {
    return {
        closeActionCallback?.invoke()
        // This is null when nothing is showing, so the dismissal is skipped.
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
