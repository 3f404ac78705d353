/*
 * Builds the default padding scale, 24, 16, 12, 8, 4 and 2 dp from large to nano, with any step
 * overridable, and exposes it through a static composition local whose default is used when no
 * theme provides one.
 */
@file:JvmName("DimensionsKt")

package com.nordavan.callin.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun defaultDimensions(
    paddingLarge: Dp = 24.dp,
    paddingDefault: Dp = 16.dp,
    paddingMedium: Dp = 12.dp,
    paddingSmall: Dp = 8.dp,
    paddingMini: Dp = 4.dp,
    paddingNano: Dp = 2.dp,
) = Dimensions(
    paddingLarge = paddingLarge,
    paddingDefault = paddingDefault,
    paddingMedium = paddingMedium,
    paddingSmall = paddingSmall,
    paddingMini = paddingMini,
    paddingNano = paddingNano,
)

val LocalDimensions = staticCompositionLocalOf { defaultDimensions() }
