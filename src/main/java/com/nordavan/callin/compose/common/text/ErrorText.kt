/*
 * Draws a single error message with the theme's error colour and mini typography.
 */
package com.nordavan.callin.compose.common.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * A validation message under a field, in the error colour and the style TextField uses for its
 * own error line.
 */
@Composable
fun ErrorText(
    error: String,
    modifier: Modifier = Modifier,
) {
    // No maxLines is set, so long messages wrap.
    Text(
        text = error,
        modifier = modifier,
        color = CallinTheme.colors.error,
        style = CallinTheme.typography.mini,
    )
}
