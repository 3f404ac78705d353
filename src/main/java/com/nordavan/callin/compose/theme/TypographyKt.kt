/*
 * Lets composables read a Typography, defaulting to a new Typography() when none is provided.
 */
package com.nordavan.callin.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalTypography = staticCompositionLocalOf<Typography> { Typography() }
