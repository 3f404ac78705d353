package com.nordavan.callin.compose.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun RadioButtonWithLabel(
    selected: Boolean,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    // Shared between the row and the radio button so both show the same press state
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row is the tap target but draws no indication itself; the press ripple comes from
    // the radio button through the shared interaction source, so it appears once.
    Row(
        modifier = modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = null,
            role = Role.RadioButton,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keeps its own onClick, so a tap landing on the button still selects.
        RadioButton(
            colors = RadioButtonDefaults.colors(
                selectedColor = CallinTheme.colors.onBackground,
                unselectedColor = CallinTheme.colors.onBackground,
                disabledSelectedColor = CallinTheme.colors.ice,
                disabledUnselectedColor = CallinTheme.colors.ice
            ),
            selected = selected,
            onClick = onClick,
            interactionSource = interactionSource
        )
        Text(
            text = text,
            style = CallinTheme.typography.mini,
            color = CallinTheme.colors.onBackground
        )
    }
}

@Composable
fun Separator(modifier: Modifier = Modifier) {
    // Colour follows the device's dark-mode setting, not a theme flag, so it changes when that
    // setting changes.
    val color = if (isSystemInDarkTheme()) {
        CallinTheme.colors.indigo
    } else {
        CallinTheme.colors.sky
    }
    Divider(modifier = modifier, color = color)
}
