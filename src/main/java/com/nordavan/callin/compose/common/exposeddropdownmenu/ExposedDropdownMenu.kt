/*
 * Shows a read-only text field that opens a Material 3 dropdown menu anchored under it. The caller
 * owns the expanded state: taps on the field reach it through onExpandedChange, but only while
 * enabled, and outside taps reach it through onDismissRequest.
 */
package com.nordavan.callin.compose.common.exposeddropdownmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.textfield.TextFieldColorsInternal
import com.nordavan.callin.compose.common.textfield.TextFieldDefaultsInternal

/**
 * Nothing here changes expanded, so the caller must set its own state in onExpandedChange and
 * clear it in onDismissRequest. dropdownMenuContent is laid out in the menu's column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenu(
    value: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    labelText: String? = null,
    labelSupportText: String? = null,
    labelTrailingIcon: Int? = null,
    labelTrailingIconUrls: List<String> = listOf(),
    errorText: String? = null,
    placeholderText: String? = null,
    textFieldColors: TextFieldColorsInternal = TextFieldDefaultsInternal.textFieldColorsInternal(),
    dropdownMenuContent: @Composable ColumnScope.() -> Unit,
) {
    // Expansion changes are forwarded only while the menu is enabled
    val changeExpandedEnabled = remember(enabled, onExpandedChange) {
        { expanded: Boolean ->
            if (enabled) {
                // The lambda is remembered and keyed on enabled and onExpandedChange, so it is
                // rebuilt when either one changes. While the menu is disabled, clicks on the box
                // are dropped and the caller never gets a request to open.
                onExpandedChange.invoke(expanded)
            }
        }
    }
    ExposedDropdownMenuBox(
        modifier = modifier,
        expanded = expanded,
        onExpandedChange = changeExpandedEnabled,
    ) {
        // Uses value as text but embeds the input managment to Dropdown
        val dummyTextFieldValue = TextFieldValue(text = value)
        // readOnly is true and onValueChange is empty, so the text changes only when the caller
        // passes a new value. menuAnchor makes this field the click target. The arrow icon is
        // ic_up while expanded and ic_down otherwise.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(),
            value = dummyTextFieldValue,
            onValueChange = {},
            enabled = enabled,
            readOnly = true,
            labelText = labelText,
            labelSupportText = labelSupportText,
            labelTrailingIcon = labelTrailingIcon,
            labelTrailingIconUrls = labelTrailingIconUrls,
            trailingIcon = if (expanded) R.drawable.ic_up else R.drawable.ic_down,
            errorText = errorText,
            placeholderText = placeholderText,
            textFieldColors = textFieldColors
        )
        // exposedDropdownSize makes the menu as wide as the anchored field. The background follows
        // the system dark-theme setting rather than any app theme.
        DropdownMenu(
            modifier = Modifier
                .background(if (isSystemInDarkTheme()) Color(0xFF252525) else Color(0xFFEDEDED))
                .exposedDropdownSize()
                .background(if (isSystemInDarkTheme()) Color(0xFF252525) else Color(0xFFEDEDED))
            ,
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            content = dropdownMenuContent
        )
    }
}
