/*
 * Builds the primary-action click handler, which runs the optional callback and then dismisses the
 * current snackbar.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.compose.material3.SnackbarHostState

fun snackbarPrimaryAction(
    primaryActionCallback: (() -> Unit)?,
    snackbarHostState: SnackbarHostState
): () -> Unit {
    return {
        primaryActionCallback?.invoke()
        // It calls dismiss rather than performAction, so the waiting showSnackbar call returns
        // Dismissed.
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
