package com.nordavan.callin.ui.campaigns.active

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun CampaignInProgressLayout(
    duration: String,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the tint follows the curved shape, and padding comes after
    // so the spacing sits inside the tinted area.
    Row(
        modifier = modifier
            .clip(CallinTheme.shapes.curved)
            .background(CallinTheme.colors.accent.copy(alpha = 0.1f))
            .padding(
                horizontal = CallinTheme.dimensions.paddingMedium,
                vertical = CallinTheme.dimensions.paddingSmall
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
    ) {
        Text(
            text = stringResource(R.string.campaigns_in_progress),
            style = CallinTheme.typography.nanoBold,
            color = CallinTheme.colors.accent
        )
        // The duration is shown exactly as passed in; this layout does no formatting.
        Text(
            text = duration,
            style = CallinTheme.typography.mini,
            color = CallinTheme.colors.accent
        )
    }
}
