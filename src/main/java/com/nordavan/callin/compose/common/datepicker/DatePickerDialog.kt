/*
 * Shows a modal calendar date picker in Material3's dialog, with the app's own buttons, shape and
 * colors. The caller owns the DatePickerState, and the callbacks take no arguments, so the chosen
 * date is read from that state.
 */
package com.nordavan.callin.compose.common.datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun DatePickerDialog(
    state: DatePickerState,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    enableConfirm: Boolean = true
) {
    // This resolves to the Material3 dialog, not to this function, because this function has no
    // confirmButton parameter. A dismissal from outside the buttons calls onDismissRequest, not
    // onCancel.
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(
                text = stringResource(R.string.next),
                buttonType = ButtonType.PRIMARY,
                buttonSize = ButtonSize.MEDIUM,
                onClick = onConfirm,
                enabled = enableConfirm
            )
        },
        dismissButton = {
            Button(
                text = stringResource(R.string.cancel),
                buttonType = ButtonType.TERTIARY,
                buttonSize = ButtonSize.MEDIUM,
                onClick = onCancel
            )
        },
        shape = CallinTheme.shapes.large,
        colors = DatePickerDefaults.colors(),
    ) {
        // The empty title and hidden mode toggle leave only the calendar.
        DatePicker(
            state = state,
            title = {},
            showModeToggle = false,
            colors = DatePickerDefaults.colors()
        )
    }
}
