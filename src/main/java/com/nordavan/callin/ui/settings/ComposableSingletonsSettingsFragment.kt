/*
 * Holds two identical composable lambdas for lazy-list items, each emitting a spacer as wide as
 * the theme's small padding.
 */
package com.nordavan.callin.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * The Spacer only sets a width, so in a horizontal lazy list it works as a gap between
 * neighbouring items.
 */
internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(width = CallinTheme.dimensions.paddingSmall))
}

internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(width = CallinTheme.dimensions.paddingSmall))
}
