package com.nordavan.callin.compose.theme

import androidx.compose.runtime.Composable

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
