/*
 * Shows a modal time selection card: a centred title, a Material 3 clock picker bound to the
 * caller's TimePickerState, an optional error line, and a right-aligned Cancel and confirm button
 * row. The dialog never reads the chosen time, and onConfirm gets no arguments, so the selection
 * has to be read from the same state object the caller passed in.
 */
package com.nordavan.callin.compose.common.timepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Back presses and outside taps go to onDismissRequest, while the Cancel button goes to onCancel,
 * so a caller that wants both to behave alike must pass the same handler twice.
 */
@Composable
fun TimePickerDialog(
    state: TimePickerState,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    enableConfirm: Boolean = true,
    errorText: String? = null,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // The clip comes before the background so the surface colour is painted inside the rounded
        // shape. If the order were swapped, square corners would show behind the rounding.
        Column(
            modifier =
                Modifier
                    .clip(shape = CallinTheme.shapes.large)
                    .background(color = CallinTheme.colors.surface)
                    .padding(all = CallinTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.select_time),
                modifier =
                    Modifier
                        .padding(bottom = CallinTheme.dimensions.paddingDefault)
                        .fillMaxWidth(),
                color = CallinTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = CallinTheme.typography.miniBold,
            )

            // With the vertical layout type, the clock dial sits above the hour and minute fields,
            // which suits the narrow column of a dialog.
            TimePicker(
                state = state,
                colors = TimePickerDefaults.colors(),
                layoutType = TimePickerLayoutType.Vertical,
            )

            // When errorText is null, no row is added and the buttons move up under the picker.
            // Showing an error does not disable confirm by itself, because that is controlled only
            // by enableConfirm.
            errorText?.let {
                Text(
                    text = it,
                    modifier =
                        Modifier
                            .padding(
                                bottom = CallinTheme.dimensions.paddingLarge,
                            ),
                    color = CallinTheme.colors.error,
                    style = CallinTheme.typography.smallBold,
                )
            }

            // The Column centres its children, but this align(Alignment.End) overrides that for
            // the row alone, so the buttons sit at the right edge.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.Top,
            ) {
                Button(
                    text = stringResource(id = R.string.cancel),
                    buttonType = ButtonType.TERTIARY,
                    buttonSize = ButtonSize.MEDIUM,
                    onClick = onCancel,
                )
                // The confirm action uses the "next" string as its label, and it stays tappable
                // unless the caller sets enableConfirm to false.
                Button(
                    text = stringResource(id = R.string.next),
                    buttonType = ButtonType.PRIMARY,
                    buttonSize = ButtonSize.MEDIUM,
                    enabled = enableConfirm,
                    onClick = onConfirm,
                )
            }
        }
    }
}
