package com.nordavan.callin.ui.room.live.useroptions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
private fun UserAction(
    label: String,
    @DrawableRes icon: Int,
    iconTint: Color = CallinTheme.colors.highlight,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the whole padded row is the touch target and the ripple
    // reaches the sheet edges, not just the icon and label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingSmall,
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed 16dp so icons of different drawables align in one column.
        IconWithResource(
            drawableRes = icon,
            modifier = Modifier.size(16.dp),
            tint = iconTint,
        )
        Text(
            text = label,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.mini,
        )
    }
}

@Composable
internal fun UserOptionsSheetItemSeparator() {
    // Padding is applied before fillMaxWidth, so the line fills only the width left after the
    // large side insets and lines up with the action rows.
    Separator(
        Modifier
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingDefault,
            )
            .fillMaxWidth(),
    )
}
