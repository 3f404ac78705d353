package com.nordavan.callin.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun CircularProgress(
    strokeWidth: Dp = 2.dp,
    strokeColor: Color = CallinTheme.colors.primary,
) {
    // The size is fixed at 16dp whatever strokeWidth is passed.
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = strokeColor,
        strokeWidth = strokeWidth
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LiveIndicator(
    streamingDuration: String?,
    modifier: Modifier = Modifier,
) {
    // FlowRow wraps the duration onto its own line when the width is too narrow. Each child
    // centres itself vertically within its line.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(6.dp)
                .clip(CircleShape)
                .background(CallinTheme.colors.highlight)
        )
        // The resource string is upper-cased at runtime using the device locale.
        Text(
            text = stringResource(R.string.live).uppercase(),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = CallinTheme.colors.highlight,
            style = CallinTheme.typography.miniBold,
        )
        // A null duration still renders an empty Text, so the row keeps its trailing spacing gap
        // after the live label.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = streamingDuration ?: "",
            color = CallinTheme.colors.highlight,
            style = CallinTheme.typography.mini,
        )
    }
}
