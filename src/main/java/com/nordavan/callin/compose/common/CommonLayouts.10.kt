package com.nordavan.callin.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun BadgeSmall(
    text: String,
    modifier: Modifier = Modifier,
) {
    val isDarkTheme = isSystemInDarkTheme()
    // The container stays primary in both modes. Only the text color switches with the system dark
    // theme.
    Badge(
        modifier = modifier,
        containerColor = CallinTheme.colors.primary,
        contentColor = if (isDarkTheme) CallinTheme.colors.navy else CallinTheme.colors.light,
    ) {
        Text(text = text, style = CallinTheme.typography.tinyBold)
    }
}

@Composable
fun ListLoadingItem(
    contentDescription: String = stringResource(R.string.loading),
) {
    // mergeDescendants makes accessibility services read the whole row as one node carrying the
    // given description, instead of reaching the spinner separately.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CallinTheme.dimensions.paddingDefault)
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = CallinTheme.colors.primary,
            strokeWidth = 2.dp,
        )
    }
}

@Composable
fun BadgeDot(modifier: Modifier = Modifier) {
    val isDarkTheme = isSystemInDarkTheme()
    // The clipped, padded outer circle leaves a paddingNano ring in midnight or cloud around the
    // dot. The ring's color follows the system dark theme.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(
                if (isSystemInDarkTheme()) {
                    CallinTheme.colors.midnight
                } else {
                    CallinTheme.colors.cloud
                },
            )
            .padding(CallinTheme.dimensions.paddingNano),
        contentAlignment = Alignment.Center,
    ) {
        // No content lambda is passed, so Material3 draws this Badge as a small dot rather than a
        // labelled badge.
        Badge(
            containerColor = CallinTheme.colors.primary,
            contentColor = if (isDarkTheme) CallinTheme.colors.navy else CallinTheme.colors.light,
        )
    }
}
