package com.nordavan.callin.ui.room.elements.media.create

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun SelectMediaTypeItem(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Clip comes before background and clickable so the fill and the touch ripple follow the
    // rounded shape, and padding comes after clickable so the padded area is tappable too.
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(
                if (isSystemInDarkTheme()) {
                    CallinTheme.colors.indigo
                } else {
                    CallinTheme.colors.cloud
                }
            )
            .clickable(onClick = onClick)
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is fixed at 20 dp, whatever the item's size.
        IconWithResource(
            icon = icon,
            modifier = Modifier.size(20.dp),
            tint = CallinTheme.colors.onSurface
        )
        Text(
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
            text = text,
            color = CallinTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = CallinTheme.typography.nanoBold
        )
    }
}
