// RippleTheme is deprecated at level ERROR in Compose 1.7; CallinRippleTheme stays in force through
// the fallback ripple that material3 still offers.
@file:Suppress("DEPRECATION_ERROR")

package com.nordavan.callin.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

object CallinTheme {
    val colors: AppColors
        @Composable
        get() = LocalColors.current
    val typography: Typography
        @Composable
        get() = LocalTypography.current
    val dimensions: Dimensions
        @Composable
        get() = LocalDimensions.current
    val shapes: Shapes
        @Composable
        get() = LocalShapes.current
}

/**
 * Typography, dimensions and shapes default to what the enclosing theme already provides, so a
 * nested call keeps the outer values unless they are overridden; both bar colors default to the
 * background of the chosen colors.
 */
@Composable
fun CallinTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: AppColors = if (darkTheme) darkColors() else lightColors(),
    typography: Typography = CallinTheme.typography,
    dimensions: Dimensions = CallinTheme.dimensions,
    shapes: Shapes = CallinTheme.shapes,
    statusBarColor: Color = colors.background,
    navigationBarColor: Color = colors.background,
    refreshSystemBarsColor: Boolean = false,
    onRefreshSystemBarsColorDone: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val systemUiController = rememberSystemUiController()

    // Keyed on the controller and both colors, so the lambda is rebuilt only when one of them
    // changes, while SideEffect applies it after each successful composition.
    val sideEffect = remember(systemUiController, statusBarColor, navigationBarColor) {
        {
            // Accompanist's setSystemBarsColor colors both the status bar and the navigation bar;
            // the navigation color is set afterwards so that it wins.
            systemUiController.setSystemBarsColor(
                color = statusBarColor
            )
            systemUiController.setNavigationBarColor(
                color = navigationBarColor
            )
        }
    }

    SideEffect(sideEffect)

    // Runs during composition itself rather than in an effect; the callback is the only sign the
    // refresh happened, and while the flag stays true the bars are set again on every
    // recomposition.
    if (refreshSystemBarsColor) {
        systemUiController.setSystemBarsColor(color = statusBarColor)
        systemUiController.setNavigationBarColor(color = navigationBarColor)
        onRefreshSystemBarsColorDone?.invoke()
    }

    CompositionLocalProvider(
        LocalUseFallbackRippleImplementation provides true,
        LocalRippleTheme provides CallinRippleTheme(),
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalDimensions provides dimensions,
        LocalShapes provides shapes,
    ) {
        // MaterialTheme gets no arguments, so its own scheme stays at the material3 defaults, and
        // app values are read through CallinTheme's properties instead.
        MaterialTheme(
            content = content,
        )
    }
}

/**
 * Like CallinThemeVariant, but the navigation bar is navy in dark mode and white in light mode;
 * those colors and the default surfaceVariant come from the enclosing theme's colors, not from the
 * colors parameter.
 */
@Composable
fun CallinThemeWithBottomNav(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: AppColors = if (darkTheme) {
        darkColors(
            surfaceVariant = CallinTheme.colors.midnight
        )
    } else {
        lightColors(
            surfaceVariant = CallinTheme.colors.cloud
        )
    },
    typography: Typography = CallinTheme.typography,
    dimensions: Dimensions = CallinTheme.dimensions,
    shapes: Shapes = CallinTheme.shapes,
    refreshSystemBarsColor: Boolean = false,
    onRefreshSystemBarsColorDone: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    CallinThemeVariant(
        darkTheme = darkTheme,
        colors = colors,
        typography = typography,
        dimensions = dimensions,
        shapes = shapes,
        navigationBarColor = if (darkTheme) CallinTheme.colors.navy else CallinTheme.colors.light,
        refreshSystemBarsColor = refreshSystemBarsColor,
        onRefreshSystemBarsColorDone = onRefreshSystemBarsColorDone,
        content = content,
    )
}

/**
 * The status bar is always midnight in dark mode or cloud in light mode, taken from the enclosing
 * theme rather than from the colors passed here; by default the navigation bar matches it.
 */
@Composable
fun CallinThemeVariant(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: AppColors = if (darkTheme) {
        darkColors(
            surfaceVariant = CallinTheme.colors.midnight
        )
    } else {
        lightColors(
            surfaceVariant = CallinTheme.colors.cloud
        )
    },
    typography: Typography = CallinTheme.typography,
    dimensions: Dimensions = CallinTheme.dimensions,
    shapes: Shapes = CallinTheme.shapes,
    navigationBarColor: Color = if (darkTheme) CallinTheme.colors.midnight else CallinTheme.colors.cloud,
    refreshSystemBarsColor: Boolean = false,
    onRefreshSystemBarsColorDone: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    CallinTheme(
        darkTheme = darkTheme,
        colors = colors,
        typography = typography,
        dimensions = dimensions,
        shapes = shapes,
        statusBarColor = if (darkTheme) CallinTheme.colors.midnight else CallinTheme.colors.cloud,
        navigationBarColor = navigationBarColor,
        refreshSystemBarsColor = refreshSystemBarsColor,
        onRefreshSystemBarsColorDone = onRefreshSystemBarsColorDone,
        content = content,
    )
}
