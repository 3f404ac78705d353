/*
 * Wraps the Material 3 Slider in two app colour variants that differ only in the thumb and
 * active-track colour. Both delegate to BaseSlider, which also picks the inactive track colour.
 */
package com.nordavan.callin.compose.common.slider

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * A 0..1 slider whose thumb and filled track are primary.
 */
@Composable
fun SliderPrimary(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passes the theme's primary colour, read at composition time, to BaseSlider.
    BaseSlider(value, onValueChange, modifier, CallinTheme.colors.primary)
}

/**
 * The same slider in the accent colour.
 */
@Composable
fun SliderSecondary(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passes the theme's accent colour, read at composition time, to BaseSlider.
    BaseSlider(value, onValueChange, modifier, CallinTheme.colors.accent)
}

@Composable
private fun BaseSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    color: Color,
) {
    // The empty track follows the system dark setting, like the Separator.
    val inactiveColor = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.sky
    // No valueRange or steps are passed, so the slider is continuous over 0f..1f. It is
    // controlled: the thumb moves only when the caller feeds the new value back.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        colors = SliderDefaults.colors(
            thumbColor = color,
            activeTrackColor = color,
            inactiveTrackColor = inactiveColor,
        )
    )
}
