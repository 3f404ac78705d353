/*
 * Renders a checkbox as a circular icon that swaps between a checked and an unchecked drawable,
 * reports taps through a toggle callback and dims itself while disabled.
 */
package com.nordavan.callin.compose.common.checkbox

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: Dp = 32.dp
) {
    // Only the drawable shows the state, so the icon changes only when the caller passes the new
    // value back in as checked.
    val checkMark = if (checked) R.drawable.ic_checked else R.drawable.ic_not_checked
    IconWithResource(
        icon = checkMark,
        modifier = modifier
            .clip(shape = CircleShape)
            .size(size)
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = { onCheckedChange?.invoke(it) }
            )
            .alpha(if (enabled) 1f else 0.5f)
    )
}
