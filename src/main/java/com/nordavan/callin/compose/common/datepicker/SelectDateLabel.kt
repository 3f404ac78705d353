/*
 * Defines the centred, bold caption that reads the select-date string, spanning the full width
 * with default padding.
 */
package com.nordavan.callin.compose.common.datepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Held as a value of composable function type, it can be passed straight to a parameter that
 * expects a composable lambda.
 */
val selectDateLabel = @Composable {
    // No bottom padding is applied, so anything placed below sits directly under the text.
    Text(
        modifier = Modifier
            .padding(
                start = CallinTheme.dimensions.paddingDefault,
                top = CallinTheme.dimensions.paddingDefault,
                end = CallinTheme.dimensions.paddingDefault
            )
            .fillMaxWidth(),
        text = stringResource(id = R.string.select_date),
        color = CallinTheme.colors.onBackground,
        style = CallinTheme.typography.miniBold,
        textAlign = TextAlign.Center
    )
}
