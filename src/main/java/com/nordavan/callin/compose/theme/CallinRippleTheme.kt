/*
 * Supplies ripples in the given colour, or in the current theme's sky colour when none is passed,
 * with an optional pressed alpha.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.nordavan.callin.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Custom ripple theme
 */
class CallinRippleTheme(
    private val rippleColor: Color? = null,
    private val pressedAlpha: Float? = null
) : RippleTheme {
    @Composable
    override fun defaultColor(): Color =
        rippleColor ?: CallinTheme.colors.sky

    /**
     * Lightness comes from the system setting, not CallinTheme.colors.isLight, so the two can
     * disagree.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = defaultRippleAlpha(
        !isSystemInDarkTheme(),
        pressedAlpha
    )
}
