/*
 * Compose helpers that turn messages into themed snackbars on a SnackbarHostState. SnackbarHost
 * reads each SnackbarData's visuals as SnackBarInfo, hands CUSTOM entries to the caller's content
 * lambda, and sends every other type to the private Snackbar, which picks an icon, tint and
 * background and passes them to SnackbarContent. The Show*Snackbar composables watch a nullable
 * message. When it becomes non-null, they dismiss the current snackbar, launch a show call, and
 * report back through onMessageShown. The UIText and Resource overloads only resolve text with the
 * current context and forward it to the String versions.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import kotlinx.coroutines.launch

@Composable
fun SnackbarHost(
    snackbarHostState: SnackbarHostState,
    content: (@Composable (snackBarInfo: SnackBarInfo) -> Unit)? = null,
) {
    // Top padding keeps snackbars off the screen edge, and fillMaxHeight gives the host the full
    // height to lay out in.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxHeight()
    ) { snackbarData ->
        val snackBarInfo = snackbarData.visuals as SnackBarInfo

        // Every snackbar shown through this host must carry SnackBarInfo visuals, because the line
        // above casts them directly.
        if (snackBarInfo.type == SnackbarType.CUSTOM) {
            // If no content lambda was given, a CUSTOM snackbar renders nothing here.
            content?.invoke(snackBarInfo)
        } else {
            // An annotated message wins over the plain one, and the plain message is wrapped with
            // no styling.
            val annotatedTitle = snackBarInfo.messageAnnotated ?:
            buildAnnotatedString {
                append(snackBarInfo.message)
            }

            Snackbar(
                snackbarHostState = snackbarHostState,
                title = annotatedTitle,
                snackbarType = snackBarInfo.type,
                snackbarAction = snackBarInfo.action,
                primaryAction = snackBarInfo.actionLabel,
                primaryActionCallback = snackBarInfo.primaryActionCallback,
                closeActionCallback = snackBarInfo.closeActionCallback,
                progress = snackBarInfo.progress?.value
            )
        }
    }
}

@Composable
fun ShowErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String?,
    onMessageShown: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on the message, so the same text twice in a row shows once unless the value passes
    // through another value, such as null, in between.
    LaunchedEffect(message) {
        message?.let {
            // Dismissing first lets the new snackbar replace the visible one instead of queueing
            // behind it, since the host shows one at a time.
            snackbarHostState.currentSnackbarData?.dismiss()
            // The show runs in the composition scope, not the effect's own coroutine. If
            // onMessageShown leads the caller to reset the message, the key change cancels this
            // effect, but the launched show keeps running.
            scope.launch {
                showErrorSnackbar(snackbarHostState, it)
            }
            // This runs right after launch returns, before the snackbar has appeared or been
            // dismissed.
            onMessageShown()
        }
    }
}

@Composable
fun ShowErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    uiText: UIText?,
    onMessageShown: () -> Unit,
) {
    // The text is resolved during composition with the current context, and a null uiText becomes
    // a null message that the forwarded effect ignores.
    var message: String? = null

    if (uiText != null) {
        message = uiText.asString(context = LocalContext.current)
    }

    ShowErrorSnackbar(
        snackbarHostState,
        message,
        onMessageShown
    )
}

@Composable
fun ShowErrorSnackbarWithResource(
    snackbarHostState: SnackbarHostState,
    resource: Resource<*>,
    onMessageShown: () -> Unit,
) {
    // Only a Resource.ErrorUIText yields text. Any other resource, or a null uiText, passes null,
    // so no snackbar is shown.
    ShowErrorSnackbar(
        snackbarHostState,
        (resource as? Resource.ErrorUIText)?.uiText?.asString(LocalContext.current),
        onMessageShown
    )
}

@Composable
fun ShowSuccessSnackbar(
    snackbarHostState: SnackbarHostState,
    annotatedMessage: AnnotatedString?,
    onMessageShown: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // AnnotatedString equality compares text and styles, so a restyled copy of the same text
    // counts as a new key.
    LaunchedEffect(annotatedMessage) {
        annotatedMessage?.let {
            snackbarHostState.currentSnackbarData?.dismiss()
            scope.launch {
                showAnnotatedSuccessSnackbar(snackbarHostState, it)
            }
            onMessageShown()
        }
    }
}

@Composable
fun ShowSuccessSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String?,
    onMessageShown: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // This follows the same dismiss, launch and report sequence as the error version, calling the
    // success show function.
    LaunchedEffect(message) {
        message?.let {
            snackbarHostState.currentSnackbarData?.dismiss()
            scope.launch {
                showSuccessSnackbar(snackbarHostState, it)
            }
            onMessageShown()
        }
    }
}

@Composable
fun ShowSuccessSnackbar(
    snackbarHostState: SnackbarHostState,
    uiText: UIText?,
    onMessageShown: () -> Unit,
) {
    var message: String? = null
    if (uiText != null) {
        message = uiText.asString(context = LocalContext.current)
    }
    ShowSuccessSnackbar(
        snackbarHostState,
        message,
        onMessageShown
    )
}

@Composable
fun ShowInfoSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String?,
    onMessageShown: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // This follows the same sequence again, with the info show function.
    LaunchedEffect(message) {
        message?.let {
            snackbarHostState.currentSnackbarData?.dismiss()
            scope.launch {
                showInfoSnackbar(snackbarHostState, it)
            }
            onMessageShown()
        }
    }
}

@Composable
fun ShowInfoSnackbar(
    snackbarHostState: SnackbarHostState,
    uiText: UIText?,
    onMessageShown: () -> Unit,
) {
    var message: String? = null
    if (uiText != null) {
        message = uiText.asString(context = LocalContext.current)
    }
    ShowInfoSnackbar(
        snackbarHostState,
        message,
        onMessageShown
    )
}

@Composable
fun ShowHelperSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String?,
    onMessageShown: () -> Unit,
    showDismissAction: Boolean = false
) {
    val scope = rememberCoroutineScope()

    // The action and label are chosen during composition because stringResource is composable and
    // cannot be called inside the effect.
    val snackbarAction: SnackbarAction
    val actionLabel: String?

    if (showDismissAction) {
        snackbarAction = SnackbarAction.ACTION_BUTTON
        actionLabel = stringResource(R.string.dismiss)
    } else {
        snackbarAction = SnackbarAction.ACTION_NONE
        actionLabel = null
    }

    // Only the message is a key, so changing showDismissAction alone does not re-show a snackbar
    // that is already queued or visible.
    LaunchedEffect(message) {
        message?.let {
            snackbarHostState.currentSnackbarData?.dismiss()
            scope.launch {
                showHelperSnackbar(
                    snackbarHostState,
                    snackbarAction = snackbarAction, message = it, actionLabel = actionLabel
                )
            }
            onMessageShown()
        }
    }
}

@Composable
fun ShowHelperSnackbar(
    snackbarHostState: SnackbarHostState,
    uiText: UIText?,
    onMessageShown: () -> Unit,
    showDismissAction: Boolean = false,
) {
    // This resolves the UIText the same way as the other overloads and passes showDismissAction
    // through unchanged.
    var message: String? = null
    if (uiText != null) {
        message = uiText.asString(context = LocalContext.current)
    }
    ShowHelperSnackbar(
        snackbarHostState,
        message,
        onMessageShown,
        showDismissAction
    )
}

/**
 * Builds the card for every non-CUSTOM snackbar, mapping the type to an icon and tint.
 */
@Composable
private fun Snackbar(
    snackbarHostState: SnackbarHostState,
    title: AnnotatedString,
    snackbarType: SnackbarType,
    snackbarAction: SnackbarAction,
    primaryAction: String? = null,
    primaryActionCallback: (() -> Unit)? = null,
    closeActionCallback: (() -> Unit)? = null,
    progress: Float? = null,
) {
    CallinTheme {
        // Dark mode here follows the system setting, not any theme override inside CallinTheme.
        val isDarkTheme = isSystemInDarkTheme()

        val iconRes: Int?
        val iconColor: Color
        // Types without a branch below get no icon and an unspecified tint.
        when (snackbarType) {
            SnackbarType.INFO -> {
                iconRes = R.drawable.ic_info_fill
                iconColor = CallinTheme.colors.onBackground
            }

            SnackbarType.SUCCESS -> {
                iconRes = R.drawable.ic_check_circle_fill
                // SUCCESS is the only typed case that passes no theme color for its icon.
                iconColor = Color.Unspecified
            }

            SnackbarType.ERROR -> {
                iconRes = R.drawable.ic_error_fill
                iconColor = CallinTheme.colors.error
            }

            SnackbarType.HELPER -> {
                iconRes = R.drawable.ic_light_bulb
                iconColor = CallinTheme.colors.onBackground
            }

            else -> {
                iconRes = null
                iconColor = Color.Unspecified
            }
        }

        // In dark mode, light at 20% alpha is composited over midnight, giving an opaque colour
        // where each channel is 0.2 × light + 0.8 × midnight.
        val background = if (isDarkTheme) {
            val lightCopy = CallinTheme.colors.light
            lightCopy.copy(alpha = 0.2f).compositeOver(CallinTheme.colors.midnight)
        } else {
            CallinTheme.colors.sky
        }

        // The card spans the full width, inset on both sides by the theme's default padding, and
        // is filled with the chosen background.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CallinTheme.dimensions.paddingDefault),
            shape = CallinTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = background)
        ) {
            // The host state and both callbacks are passed on so the content can respond to its
            // buttons.
            SnackbarContent(
                icon = iconRes,
                iconTint = iconColor,
                snackbarType = snackbarType,
                progress = progress,
                title = title,
                snackbarAction = snackbarAction,
                primaryAction = primaryAction,
                primaryActionCallback = primaryActionCallback,
                snackbarHostState = snackbarHostState,
                closeActionCallback = closeActionCallback
            )
        }
    }
}
