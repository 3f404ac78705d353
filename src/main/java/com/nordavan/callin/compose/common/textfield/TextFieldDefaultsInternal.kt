/*
 * Builds the app's text field color set from the CallinTheme palette, picking dark or light
 * values, then turns that set into Material 3 outlined text field colors. textFieldColorsInternal
 * chooses one color per state (focused, unfocused, disabled, error) and lets callers override only
 * the unfocused and disabled container, disabled text, disabled trailing icon and disabled label
 * colors; every other slot is fixed by the theme. materialTextFieldColors copies each field across
 * unchanged, with indicator colors landing in the outline's border slots. Both read
 * CallinTheme.colors, so both must be called during composition.
 */
package com.nordavan.callin.compose.common.textfield

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Stateless holder with no fields, kept internal to this module; every call rebuilds its colors
 * from the current theme.
 */
internal object TextFieldDefaultsInternal {

    /**
     * Kotlin evaluates default arguments in order, so the later defaults see whichever darkTheme
     * the caller passed rather than only the system setting. For example, darkTheme = false with
     * no other arguments gives an unfocused container of cloud and a disabled container of cloud
     * at 70% alpha. Passing an explicit color for one parameter leaves the others on their
     * darkTheme-based defaults.
     */
    @Composable
    fun textFieldColorsInternal(
        darkTheme: Boolean = isSystemInDarkTheme(),
        unfocusedContainerColor: Color =
            if (darkTheme) CallinTheme.colors.indigo else CallinTheme.colors.cloud,
        disabledContainerColor: Color = if (darkTheme) {
            CallinTheme.colors.indigo
        } else {
            CallinTheme.colors.cloud
        }.copy(alpha = 0.7f),
        disabledTextColor: Color = CallinTheme.colors.ice,
        disabledTrailingIconColor: Color = CallinTheme.colors.ice,
        disabledLabelColor: Color = if (darkTheme) {
            CallinTheme.colors.indigo
        } else {
            CallinTheme.colors.ice
        },
    ): TextFieldColorsInternal = TextFieldColorsInternal(
        focusedTextColor = CallinTheme.colors.onBackground,
        unfocusedTextColor = CallinTheme.colors.onBackground,
        disabledTextColor = disabledTextColor,
        errorTextColor = CallinTheme.colors.onBackground,
        focusedContainerColor =
            if (darkTheme) CallinTheme.colors.indigo else CallinTheme.colors.light,
        unfocusedContainerColor = unfocusedContainerColor,
        disabledContainerColor = disabledContainerColor,
        errorContainerColor =
            if (darkTheme) CallinTheme.colors.indigo else CallinTheme.colors.light,
        cursorColor = CallinTheme.colors.primary,
        errorCursorColor = CallinTheme.colors.primary,
        focusedIndicatorColor =
            if (darkTheme) CallinTheme.colors.ocean else CallinTheme.colors.sky,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = CallinTheme.colors.error,
        focusedTrailingIconColor = CallinTheme.colors.onBackground,
        unfocusedTrailingIconColor = CallinTheme.colors.onBackground,
        disabledTrailingIconColor = disabledTrailingIconColor,
        errorTrailingIconColor = CallinTheme.colors.onBackground,
        focusedLabelColor = CallinTheme.colors.onBackground,
        unfocusedLabelColor = CallinTheme.colors.onBackground,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = CallinTheme.colors.onBackground,
        focusedPlaceholderColor = CallinTheme.colors.ocean,
        unfocusedPlaceholderColor = CallinTheme.colors.ocean,
        disabledPlaceholderColor = if (darkTheme) {
            CallinTheme.colors.indigo
        } else {
            CallinTheme.colors.ice
        },
        errorPlaceholderColor = CallinTheme.colors.ocean
    )

    /**
     * Outlined fields draw a border instead of an indicator line, so each indicator color is
     * passed as the matching border color; all other fields go across one to one under the same
     * names.
     */
    @Composable
    fun materialTextFieldColors(
        textFieldColorsInternal: TextFieldColorsInternal
    ): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = textFieldColorsInternal.focusedTextColor,
        unfocusedTextColor = textFieldColorsInternal.unfocusedTextColor,
        disabledTextColor = textFieldColorsInternal.disabledTextColor,
        errorTextColor = textFieldColorsInternal.errorTextColor,
        focusedContainerColor = textFieldColorsInternal.focusedContainerColor,
        unfocusedContainerColor = textFieldColorsInternal.unfocusedContainerColor,
        disabledContainerColor = textFieldColorsInternal.disabledContainerColor,
        errorContainerColor = textFieldColorsInternal.errorContainerColor,
        cursorColor = textFieldColorsInternal.cursorColor,
        errorCursorColor = textFieldColorsInternal.errorCursorColor,
        focusedBorderColor = textFieldColorsInternal.focusedIndicatorColor,
        unfocusedBorderColor = textFieldColorsInternal.unfocusedIndicatorColor,
        disabledBorderColor = textFieldColorsInternal.disabledIndicatorColor,
        errorBorderColor = textFieldColorsInternal.errorIndicatorColor,
        focusedTrailingIconColor = textFieldColorsInternal.focusedTrailingIconColor,
        unfocusedTrailingIconColor = textFieldColorsInternal.unfocusedTrailingIconColor,
        disabledTrailingIconColor = textFieldColorsInternal.disabledTrailingIconColor,
        errorTrailingIconColor = textFieldColorsInternal.errorTrailingIconColor,
        focusedLabelColor = textFieldColorsInternal.focusedLabelColor,
        unfocusedLabelColor = textFieldColorsInternal.unfocusedLabelColor,
        disabledLabelColor = textFieldColorsInternal.disabledLabelColor,
        errorLabelColor = textFieldColorsInternal.errorLabelColor,
        focusedPlaceholderColor = textFieldColorsInternal.focusedPlaceholderColor,
        unfocusedPlaceholderColor = textFieldColorsInternal.unfocusedPlaceholderColor,
        disabledPlaceholderColor = textFieldColorsInternal.disabledPlaceholderColor,
        errorPlaceholderColor = textFieldColorsInternal.errorPlaceholderColor
    )
}
