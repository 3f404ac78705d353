package com.nordavan.callin.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.nordavan.callin.compose.theme.CallinTheme

// Title row with optional trailing actions, followed by a separator.
@Composable
fun HeroToolbar(
    title: String,
    containerColor: Color = CallinTheme.colors.background,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Background comes before padding so the container color also fills the padded area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(containerColor)
                .padding(CallinTheme.dimensions.paddingLarge),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the title take whatever width the actions leave, so the actions keep
            // their natural size at the trailing edge and a long title wraps instead of pushing
            // them off.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.hero,
            )
            actions()
        }

        // Placed outside the Row, so it doesn't take the container color.
        Separator(modifier = Modifier.fillMaxWidth())
    }
}
