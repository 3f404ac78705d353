/*
 * Holds a text field's colours per state for text, container, cursor, indicator, trailing icon,
 * label and placeholder. textColor, labelColor and containerColor each pass their four variants to
 * stateColor, which resolves one colour from the enabled flag, the error flag and the focus of the
 * given InteractionSource. Indicator, trailing icon and placeholder colours have no accessor here
 * and are read as plain fields.
 */
package com.nordavan.callin.compose.common.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The app's text field palette, built by TextFieldDefaultsInternal.textFieldColorsInternal. Each
 * state colour picks disabled first, then error, then focused, then unfocused.
 */
@Immutable
class TextFieldColorsInternal internal constructor(
    val focusedTextColor: Color,
    val unfocusedTextColor: Color,
    val disabledTextColor: Color,
    val errorTextColor: Color,
    val focusedContainerColor: Color,
    val unfocusedContainerColor: Color,
    val disabledContainerColor: Color,
    val errorContainerColor: Color,
    val cursorColor: Color,
    val errorCursorColor: Color,
    val focusedIndicatorColor: Color,
    val unfocusedIndicatorColor: Color,
    val disabledIndicatorColor: Color,
    val errorIndicatorColor: Color,
    val focusedTrailingIconColor: Color,
    val unfocusedTrailingIconColor: Color,
    val disabledTrailingIconColor: Color,
    val errorTrailingIconColor: Color,
    val focusedLabelColor: Color,
    val unfocusedLabelColor: Color,
    val disabledLabelColor: Color,
    val errorLabelColor: Color,
    val focusedPlaceholderColor: Color,
    val unfocusedPlaceholderColor: Color,
    val disabledPlaceholderColor: Color,
    val errorPlaceholderColor: Color,
) {
    /**
     * The interactionSource must be the one given to the text field, or focus is never seen and
     * the unfocused colour stays.
     */
    @Composable
    fun textColor(
        enabled: Boolean,
        error: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> = stateColor(
        enabled, error, interactionSource,
        focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor,
    )

    /**
     * Resolves the label colour with the same precedence as the text colour.
     */
    @Composable
    fun labelColor(
        enabled: Boolean,
        error: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> = stateColor(
        enabled, error, interactionSource,
        focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor,
    )

    /**
     * Resolves the container colour with the same precedence as the text colour.
     */
    @Composable
    fun containerColor(
        enabled: Boolean,
        error: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> = stateColor(
        enabled, error, interactionSource,
        focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor,
    )

    /**
     * The cursor ignores enabled and focus, and only the error flag switches it.
     */
    @Composable
    fun cursorColor(isError: Boolean): State<Color> =
        rememberUpdatedState(if (isError) errorCursorColor else cursorColor)

    /**
     * The four colours must come in focused, unfocused, disabled, error order to match the
     * parameters.
     */
    @Composable
    private fun stateColor(
        enabled: Boolean,
        error: Boolean,
        interactionSource: InteractionSource,
        focused: Color,
        unfocused: Color,
        disabled: Color,
        errorColor: Color,
    ): State<Color> {
        // Collecting focus as State makes a focus change recompose and swap the colour.
        val isFocused by interactionSource.collectIsFocusedAsState()
        // Example: enabled = false with error = true gives disabled. enabled = true, error = true
        // and focused gives errorColor.
        return rememberUpdatedState(
            when {
                !enabled -> disabled
                error -> errorColor
                isFocused -> focused
                else -> unfocused
            }
        )
    }
}
