/*
 * Bundles Material 3 SnackbarVisuals with an app-specific type, action, callbacks, optional
 * progress state and extra data, and carries the SnackbarHostState it is shown through.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

data class SnackBarInfo(
    val type: SnackbarType,
    val action: SnackbarAction,
    val snackbarHostState: SnackbarHostState,
    val messageAnnotated: AnnotatedString? = null,
    val primaryActionCallback: (() -> Unit)? = null,
    val closeActionCallback: (() -> Unit)? = null,
    val progress: MutableState<Float>? = null,
    val customData: Any? = null,
    override val message: String,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration =
        if (type == SnackbarType.LOADING || action == SnackbarAction.ACTION_CLOSE || action == SnackbarAction.ACTION_BUTTON) {
            /**
             * Used when type is LOADING or action is ACTION_CLOSE or ACTION_BUTTON, so the
             * snackbar stays until dismissed.
             */
            SnackbarDuration.Indefinite
        } else {
            // For example, a non-loading type with ACTION_NONE auto-hides as Short.
            SnackbarDuration.Short
        }
) : SnackbarVisuals
