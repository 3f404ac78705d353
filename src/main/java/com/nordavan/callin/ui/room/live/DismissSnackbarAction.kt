/*
 * Dismisses the currently shown snackbar, and does nothing when none is visible.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.material3.SnackbarHostState

class DismissSnackbarAction(
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
