/*
 * Renders a preview screen where radio-button rows change how five buttons, one per ButtonType,
 * are drawn. Four remembered states (enabled, size, showLabel, icon) are written by the radio
 * clicks and read by every Button, so one click restyles all five together. The label/icon mode is
 * split across two states, showLabel and icon, that each mode's radio sets together. The states
 * use remember, so they survive recomposition but reset when the composable leaves composition.
 */
package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.RadioButtonWithLabel
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * FlowRow is an experimental layout API, so this opt-in is needed for the rows below to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ButtonFragmentPaddedContent(paddingValues: PaddingValues) {
    // Padding is applied after verticalScroll, so the insets from paddingValues sit inside the
    // scrolled content and scroll with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(
                vertical = CallinTheme.dimensions.paddingDefault
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Starts on LARGE; each Button reads this directly, so changing it resizes all five
        // buttons at once.
        val size = remember {
            mutableStateOf(ButtonSize.LARGE)
        }
        // showLabel and icon together encode three modes; no radio sets showLabel false with a
        // null icon, so a button never ends up with neither text nor icon.
        val showLabel = remember {
            mutableStateOf(true)
        }
        val enabled = remember {
            mutableStateOf(true)
        }
        // Typed as nullable Int because the Text only mode stores null here, which each Button
        // receives as having no icon.
        val icon: MutableState<Int?> = remember {
            mutableStateOf(R.drawable.ic_add)
        }

        // Two exclusive options over one Boolean: the first is selected when enabled is true, the
        // second when it is false.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.Center
        ) {
            RadioButtonWithLabel(
                selected = enabled.value,
                onClick = { enabled.value = true },
                text = "Enabled"
            )

            RadioButtonWithLabel(
                selected = enabled.value.not(),
                onClick = { enabled.value = false },
                text = "Disabled"
            )
        }

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.Center
        ) {

            // Each option compares size against its own enum value, so exactly one of the three is
            // selected at any time.
            RadioButtonWithLabel(
                selected = (size.value == ButtonSize.LARGE),
                onClick = { size.value = ButtonSize.LARGE },
                text = "Large"
            )

            RadioButtonWithLabel(
                selected = (size.value == ButtonSize.MEDIUM),
                onClick = { size.value = ButtonSize.MEDIUM },
                text = "Medium"
            )

            RadioButtonWithLabel(
                selected = (size.value == ButtonSize.SMALL),
                onClick = { size.value = ButtonSize.SMALL },
                text = "Small"
            )
        }

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.Center
        ) {
            // Selection is derived from both states, not stored, so it stays consistent. For
            // example, after Icon only, showLabel is false and icon is non-null, so only the third
            // radio matches.
            RadioButtonWithLabel(
                selected = (showLabel.value && icon.value != null),
                onClick = {
                    showLabel.value = true
                    icon.value = R.drawable.ic_add
                },
                text = "Text with Icon"
            )

            RadioButtonWithLabel(
                selected = (showLabel.value && icon.value == null),
                onClick = {
                    showLabel.value = true
                    icon.value = null
                },
                text = "Text only"
            )

            RadioButtonWithLabel(
                selected = (showLabel.value.not() && icon.value != null),
                onClick = {
                    showLabel.value = false
                    icon.value = R.drawable.ic_add
                },
                text = "Icon only"
            )
        }

        // Vertical padding separates the controls above from the buttons below.
        Separator(
            modifier = Modifier.padding(
                vertical = CallinTheme.dimensions.paddingDefault
            )
        )

        // Horizontal padding is added here only, so the radio rows above are not indented by it.
        Column(
            modifier = Modifier.padding(
                horizontal = CallinTheme.dimensions.paddingDefault
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // When showLabel is false the text is null, so with a non-null icon the button shows
            // only its icon.
            Button(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                text = if (showLabel.value) "Primary Button" else null,
                onClick = { },
                icon = icon.value,
                enabled = enabled.value,
                buttonType = ButtonType.PRIMARY,
                buttonSize = size.value
            )

            Button(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                text = if (showLabel.value) "Secondary Button" else null,
                onClick = { },
                icon = icon.value,
                enabled = enabled.value,
                buttonType = ButtonType.SECONDARY,
                buttonSize = size.value
            )

            Button(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                text = if (showLabel.value) "Special Button" else null,
                onClick = {},
                icon = icon.value,
                enabled = enabled.value,
                buttonType = ButtonType.SPECIAL,
                buttonSize = size.value
            )

            Button(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                text = if (showLabel.value) "Tertiary Button" else null,
                onClick = {},
                icon = icon.value,
                enabled = enabled.value,
                buttonType = ButtonType.TERTIARY,
                buttonSize = size.value
            )

            // GHOST is the last of the five types, and like the others it takes every shared state
            // unchanged.
            Button(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                text = if (showLabel.value) "Ghost Button" else null,
                onClick = { },
                icon = icon.value,
                enabled = enabled.value,
                buttonType = ButtonType.GHOST,
                buttonSize = size.value
            )
        }

    }
}
