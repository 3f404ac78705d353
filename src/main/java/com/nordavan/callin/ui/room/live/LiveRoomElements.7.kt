package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.util.getFormattedCount

// Pill that shows the total label and the formatted viewer number,
// clickable only when an onClick handler is given.
@Composable
fun TotalViewersCount(
    status: StreamStatus,
    totalViewersCount: Long,
    backgroundColor: Color = if (isSystemInDarkTheme()) CallinTheme.colors.navy else CallinTheme.colors.sky,
    onClick: (() -> Unit)? = null
) {
    // Clip comes before background so the fill follows the curved shape. Clickable comes before
    // padding so the whole pill, padding included, takes touches. With no onClick the click is
    // disabled, so the pill shows no ripple and ignores taps.
    Row(
        modifier = Modifier
            .clip(CallinTheme.shapes.curved)
            .background(backgroundColor)
            .clickable(enabled = onClick != null, onClick = {
                onClick?.invoke()
            })
            .padding(horizontal = CallinTheme.dimensions.paddingMedium, vertical = CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
    ) {
        Text(
            text = stringResource(id = R.string.total),
            style = CallinTheme.typography.nanoBold,
            color = CallinTheme.colors.onBackground
        )

        // The count is shown only while the status is LIVE. Any other status shows a dash in place
        // of the number.
        Text(
            text = if (status == StreamStatus.LIVE) getFormattedCount(totalViewersCount) else "-",
            style = CallinTheme.typography.nanoBold,
            color = CallinTheme.colors.ocean
        )
    }
}
