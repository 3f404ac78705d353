@file:JvmName("ColorsKt")

package com.nordavan.callin.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The light palette. surfaceVariant is the surface colour; the variant themes pass cloud here so
 * surfaces match their status bar.
 */
fun lightColors(surfaceVariant: Color = Colors.cloud) = AppColors(
    primary = Colors.primary,
    primaryVariant = Colors.primaryVariant,
    secondary = Colors.accent,
    background = Colors.light,
    surface = surfaceVariant,
    onPrimary = Colors.light,
    onSecondary = Colors.light,
    onBackground = Colors.midnight,
    onSurface = Colors.midnight,
    onSuccess = Colors.light,
    onHighlight = Colors.light,
    accent = Colors.accent,
    highlight = Colors.highlight,
    success = Colors.success,
    error = Colors.error,
    light = Colors.light,
    dark = Colors.dark,
    midnight = Colors.midnight,
    navy = Colors.navy,
    indigo = Colors.indigo,
    ocean = Colors.ocean,
    ice = Colors.ice,
    sky = Colors.sky,
    cloud = Colors.cloud,
    isLight = true
)

/**
 * The dark palette; the variant themes pass midnight as surfaceVariant.
 */
fun darkColors(surfaceVariant: Color = Colors.navy) = AppColors(
    primary = Colors.primary,
    primaryVariant = Colors.primaryVariant,
    secondary = Colors.accent,
    background = Colors.midnight,
    surface = surfaceVariant,
    onPrimary = Colors.midnight,
    onSecondary = Colors.midnight,
    onBackground = Colors.light,
    onSurface = Colors.light,
    onSuccess = Colors.midnight,
    onHighlight = Colors.light,
    accent = Colors.accent,
    highlight = Colors.highlight,
    success = Colors.success,
    error = Colors.error,
    light = Colors.light,
    dark = Colors.dark,
    midnight = Colors.midnight,
    navy = Colors.navy,
    indigo = Colors.indigo,
    ocean = Colors.ocean,
    ice = Colors.ice,
    sky = Colors.sky,
    cloud = Colors.cloud,
    isLight = false
)

/**
 * If no provider is set, readers get the light palette.
 */
val LocalColors = staticCompositionLocalOf { lightColors() }
