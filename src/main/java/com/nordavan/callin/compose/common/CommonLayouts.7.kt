package com.nordavan.callin.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun IconWithResource(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = CallinTheme.colors.onBackground
) {
    Icon(
        modifier = modifier,
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        tint = tint
    )

}

@Composable
fun CheckbableItem(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes iconResource: Int? = null,
    onClick: (() -> Unit)? = null
) {
    // Clicks are disabled when onClick is null, and remember(onClick) keeps the same wrapper
    // lambda across recompositions until onClick changes. The caller's modifier is chained after
    // the internal clickable, full width and padding, so it applies inside them.
    Row(
        modifier = Modifier
            .clickable(
                enabled = onClick != null,
                onClick = remember(onClick) { { onClick?.invoke() } }
            )
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = CallinTheme.dimensions.paddingDefault
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Without an icon resource no icon or end padding is added.
        iconResource?.let {
            IconWithResource(
                iconRes = iconResource,
                modifier = Modifier
                    .padding(end = CallinTheme.dimensions.paddingDefault)
                    .size(24.dp),
                tint = CallinTheme.colors.onBackground
            )
        }

        // Weight 1 with fill makes the title take all leftover width, which pushes the check box
        // to the end.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = CallinTheme.dimensions.paddingDefault)
                .weight(1f, true),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold
        )

        // The 24dp box is drawn even when unchecked, so the row keeps the same width and the title
        // does not shift when the check mark toggles.
        Box(modifier = Modifier.size(24.dp)) {
            if (checked) {

                IconWithResource(
                    iconRes = R.drawable.ic_checked,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                )

            }

        }

    }
}

@Composable
fun CircularProgress(
    progress: Float,
    strokeWidth: Dp = 2.dp,
    strokeColor: Color = CallinTheme.colors.primary
) {
    // Determinate indicator at a fixed 16dp, where progress 1 means a full circle.
    CircularProgressIndicator(
        progress = progress,
        modifier = Modifier.size(16.dp),
        color = strokeColor,
        strokeWidth = strokeWidth
    )
}
