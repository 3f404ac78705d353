/*
 * Shows one custom-typed snackbar that carries the join request list as its custom data, with an
 * empty message and no action.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import com.nordavan.callin.compose.common.snackbar.SnackBarInfo
import com.nordavan.callin.compose.common.snackbar.SnackbarAction
import com.nordavan.callin.compose.common.snackbar.SnackbarType
import com.nordavan.callin.fragment.JoinRequestItem

class JoinRequestSnackbarEffect(
    private val snackbarHostState: SnackbarHostState,
    private val joinRequests: List<JoinRequestItem>,
) {
    /**
     * Because this is a suspend function it must run in a coroutine, as JoinRequestEffect does on
     * its scope. With an Indefinite duration the snackbar stays until it is dismissed.
     */
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(
            SnackBarInfo(
                type = SnackbarType.CUSTOM,
                action = SnackbarAction.ACTION_NONE,
                snackbarHostState = snackbarHostState,
                customData = joinRequests,
                message = "",
                duration = SnackbarDuration.Indefinite
            )
        )
    }
}
