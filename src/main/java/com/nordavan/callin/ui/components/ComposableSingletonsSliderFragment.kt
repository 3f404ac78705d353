package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Singleton content lambda used by the slider fragment. It receives the padding
 * of the surrounding scaffold.
 */
val sliderFragmentLambda1: @Composable (PaddingValues) -> Unit = { _ ->
}
