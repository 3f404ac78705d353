@file:JvmName("RippleThemeKt")

package com.nordavan.callin.compose.theme

import androidx.compose.material.ripple.RippleAlpha

/**
 * Contract for the default implementation that provides a [RippleAlpha] based on whether the
 * theme is dark or light.
 *
 */
fun defaultRippleAlpha(lightTheme: Boolean, pressedAlpha: Float?) = if (lightTheme) {
    // A null pressedAlpha falls back to 0.24 on a light theme.
    lightThemeRippleAlpha(pressedAlpha = pressedAlpha)
} else {
    darkThemeRippleAlpha(pressedAlpha = pressedAlpha)
}

/**
 * The light-theme alphas are higher than the dark ones: dragged, focused and hovered are each
 * twice the dark value.
 */
private fun lightThemeRippleAlpha(pressedAlpha: Float?) = RippleAlpha(
    draggedAlpha = 0.16f,
    focusedAlpha = 0.24f,
    hoveredAlpha = 0.08f,
    pressedAlpha = pressedAlpha ?: 0.24f
)

/**
 * A null pressedAlpha falls back to 0.1 on a dark theme.
 */
private fun darkThemeRippleAlpha(pressedAlpha: Float?) = RippleAlpha(
    draggedAlpha = 0.08f,
    focusedAlpha = 0.12f,
    hoveredAlpha = 0.04f,
    pressedAlpha = pressedAlpha ?: 0.1f
)
