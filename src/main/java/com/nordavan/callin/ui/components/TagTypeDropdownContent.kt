/*
 * Renders a tag type picker inside an exposed dropdown box: a read-only field shows the current
 * TagType, and a menu is built from tagTypeMap. Both parts read the expanded and tagType states
 * that the caller owns. Picking an item writes tagType and closes the menu.
 */
package com.nordavan.callin.ui.components

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.tag.TagType
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.capitalize

/**
 * The opt-in is needed because the ExposedDropdownMenuBoxScope APIs are experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class TagTypeDropdownContent(
    private val expanded: MutableState<Boolean>,
    private val tagType: MutableState<TagType>,
    private val tagTypeMap: Map<String, TagType>
) {
    /**
     * Call this only inside ExposedDropdownMenuBox, since menuAnchor and exposedDropdownSize exist
     * only on its scope.
     */
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // Typed input is discarded, so the text changes only when tagType changes.
        TextField(
            value = TextFieldValue(tagType.value.toString().capitalize()),
            onValueChange = {},
            modifier = with(scope) { Modifier.menuAnchor() },
            readOnly = true,
            labelText = "Tag Type",
            trailingIcon = if (expanded.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        )

        // The dismiss lambda is remembered per expanded state object, and dismissing only
        // collapses the menu, leaving tagType unchanged.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { { expanded.value = false } },
            modifier = with(scope) {
                // exposedDropdownSize matches the menu's width to the anchored field.
                Modifier
                    .background(CallinTheme.colors.background)
                    .exposedDropdownSize()
            }
        ) {
            // Items follow the map's iteration order; each key is the label shown and each value
            // is what gets stored.
            tagTypeMap.forEach { map ->
                DropdownMenuItem(
                    text = { Text(map.key) },
                    onClick = {
                        tagType.value = map.value
                        expanded.value = false
                    }
                )
            }
        }
    }
}
