/*
 * Lays out one snackbar row inside a column: an optional icon, a progress ring for loading
 * snackbars, the title filling the spare width, and a trailing control chosen by the action kind.
 * A loading snackbar never shows a trailing control, so progress and actions never appear
 * together. Both clickable controls run the caller's callback first and then dismiss whatever
 * snackbar the host state is currently showing.
 */
package com.nordavan.callin.compose.common.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Content of the Snackbar card.
 *
 * @param icon - Optional icon to be displayed.
 * @param iconTint - Icon color
 * @param snackbarType - Snackbar type.
 * @param progress - Optional loading progress from 0f to 1f.
 * @param title - Snackbar content title.
 * @param snackbarAction - Snackbar action.
 * @param primaryAction - Only used for [SnackbarAction.ACTION_BUTTON] to determine button's title.
 * @param primaryActionCallback - Only used for [SnackbarAction.ACTION_BUTTON] to be called button is clicked.
 * @param snackbarHostState - SnackbarHostState for the snackbar.
 * @param closeActionCallback - Callback to be invoked when snackbar is closed.
 */
@Composable
internal fun ColumnScope.SnackbarContent(
    @DrawableRes icon: Int?,
    iconTint: Color,
    snackbarType: SnackbarType,
    progress: Float?,
    title: AnnotatedString,
    snackbarAction: SnackbarAction,
    primaryAction: String?,
    primaryActionCallback: (() -> Unit)?,
    snackbarHostState: SnackbarHostState,
    closeActionCallback: (() -> Unit)?
) {
    // Children are spaced 8dp apart and centered vertically, so the 16dp icon and ring line up
    // with the text.
    Row(
        modifier = Modifier.padding(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null icon adds nothing, so the row starts with the ring or the title.
        icon?.let {
            IconWithResource(
                icon = it,
                modifier = Modifier.size(16.dp),
                tint = iconTint
            )
        }
        // Only LOADING shows the ring, and its color comes from the theme rather than from
        // iconTint.
        if (snackbarType == SnackbarType.LOADING) {
            // A null progress draws an empty ring at 0f instead of a spinning indicator.
            CircularProgressIndicator(
                progress = progress ?: 0f,
                modifier = Modifier.size(16.dp),
                color = CallinTheme.colors.primary,
                strokeWidth = 2.dp
            )
        }
        // Weight 1f lets the title take all width left after the fixed-size items, which pushes
        // any action to the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.miniBold
        )
        // A snackbarAction passed together with the LOADING type is ignored here.
        if (snackbarType != SnackbarType.LOADING) {
            when (snackbarAction) {
                SnackbarAction.ACTION_BUTTON -> {
                    // primaryAction may be null and is passed on unchanged as the button text. On
                    // click, the callback runs before the dismiss, and a null currentSnackbarData
                    // means there is nothing to dismiss.
                    Button(
                        modifier = Modifier.heightIn(max = 32.dp),
                        text = primaryAction,
                        onClick = {
                            primaryActionCallback?.invoke()
                            snackbarHostState.currentSnackbarData?.dismiss()
                        },
                        buttonType = if (snackbarType == SnackbarType.SUCCESS) {
                            // SUCCESS gets the SPECIAL style, and every other non-loading type
                            // uses TERTIARY.
                            ButtonType.SPECIAL
                        } else {
                            ButtonType.TERTIARY
                        },
                        buttonSize = ButtonSize.SMALL
                    )
                }

                // The snackbar is dismissed even when closeActionCallback is null.
                SnackbarAction.ACTION_CLOSE -> {
                    IconButton(
                        modifier = Modifier.heightIn(max = 32.dp),
                        icon = R.drawable.ic_cancel,
                        contentDescription = stringResource(id = R.string.dismiss),
                        buttonType = ButtonType.TERTIARY,
                        buttonSize = ButtonSize.SMALL,
                        onClick = {
                            closeActionCallback?.invoke()
                            snackbarHostState.currentSnackbarData?.dismiss()
                        }
                    )
                }

                // With no trailing control, the title runs to the row's end.
                SnackbarAction.ACTION_NONE -> Unit
            }
        }
    }
}
