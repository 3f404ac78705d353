package com.nordavan.callin.compose.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme

// Bordered notice with an info icon and the beta feature text.
@Composable
fun BetaDisclaimerBox(modifier: Modifier = Modifier) {
    // The border comes before the padding, so it is drawn at the outer edge with the padding
    // inside it. Swapping them would put the border tight around the content.
    Row(
        modifier = modifier
            .border(
                1.dp,
                color = CallinTheme.colors.accent,
                shape = CallinTheme.shapes.large,
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
    ) {
        // With Alignment.Top, this 16dp icon stays beside the first line of text when the text
        // wraps onto several lines.
        IconWithResource(
            resId = R.drawable.ic_info,
            modifier = Modifier.size(16.dp),
            tint = CallinTheme.colors.accent,
        )
        Text(
            text = stringResource(R.string.beta_feature_info),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.mini,
        )
    }
}

// Bordered notice with an error icon, a title and a description of the poor connection.
@Composable
fun PoorConnectionBox(modifier: Modifier = Modifier) {
    // The border comes before the padding here too. spacedBy puts the gap only between the icon
    // and the column, not at the edges.
    Row(
        modifier = modifier
            .border(
                1.dp,
                color = CallinTheme.colors.highlight,
                shape = CallinTheme.shapes.large,
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
    ) {
        IconWithResource(
            resId = R.drawable.ic_error_fill,
            modifier = Modifier.size(24.dp),
            tint = CallinTheme.colors.highlight,
        )
        // The title sits above the description, and the block is centered against the 24dp icon.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.poor_connection),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.nanoBold,
            )
            Text(
                text = stringResource(R.string.poor_connection_description),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.nano,
            )
        }
    }
}
