/*
 * Holds the enabled and disabled colours for a button's container, content and border.
 */
package com.nordavan.callin.compose.common.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The app's button palette, with a border colour that Material ButtonColors lacks. Built by
 * ButtonDefaultsInternal.buttonColorsInternal.
 */
@Immutable
class ButtonColorsInternal internal constructor(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val disabledBorderColor: Color
) {
    /**
     * The enabled flag picks between the two colours. rememberUpdatedState keeps one State object
     * across recompositions and updates its value when the flag changes.
     */
    @Composable
    fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) contentColor else disabledContentColor)

    /**
     * The same choice for the border. The container colours have no accessor here, so callers read
     * those fields directly.
     */
    @Composable
    fun borderColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) borderColor else disabledBorderColor)
}
