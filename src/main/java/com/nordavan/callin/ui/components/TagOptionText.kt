/*
 * Wraps an option's map key in themed Text as a composable slot lambda. The outer function is
 * marked composable but only returns that lambda without drawing anything.
 */
package com.nordavan.callin.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.nordavan.callin.compose.common.tag.TagType
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
internal fun TagOptionText(selectionOption: Map.Entry<String, TagType>): @Composable () -> Unit = {
    Text(
        text = selectionOption.key,
        color = CallinTheme.colors.onBackground,
        style = CallinTheme.typography.mini
    )
}
