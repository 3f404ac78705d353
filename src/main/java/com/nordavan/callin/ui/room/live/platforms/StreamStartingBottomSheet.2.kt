package com.nordavan.callin.ui.room.live.platforms

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.PlatformStreamStatus

@Composable
internal fun StartingPlatformStatus(
    label: String,
    icon: String,
    streamStatus: PlatformStreamStatus?,
    isPrivate: Boolean
) {
    // The system setting, not an app option, picks the card and spinner colors.
    val isDarkTheme = isSystemInDarkTheme()
    // Modifier order matters: the first padding spaces rows apart outside the card, clip makes the
    // background follow the rounded shape, and the last padding insets the content.
    Row(
        modifier = Modifier
            .padding(vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth()
            .clip(CallinTheme.shapes.medium)
            .background(
                color = when (isDarkTheme) {
                    true -> CallinTheme.colors.indigo
                    false -> CallinTheme.colors.cloud
                }
            )
            .padding(
                vertical = CallinTheme.dimensions.paddingMedium,
                horizontal = CallinTheme.dimensions.paddingDefault
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideDefaultImage(
            image = icon,
            modifier = Modifier
                .size(16.dp)
        )
        // The 1f weight gives the label all space left after the icon and badges, so a long label
        // is cut to one ellipsized line and never pushes the badges off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = CallinTheme.typography.smallBold,
            color = CallinTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The private badge comes before the status, so both can show side by side.
        if (isPrivate) {
            StatusWithIcon(
                icon = R.drawable.ic_lock_alt,
                status = stringResource(R.string.private_),
                iconTint = CallinTheme.colors.accent,
                statusTint = CallinTheme.colors.accent
            )
        }
        // A null status and any value not listed here add nothing after the label, so the row ends
        // at the label or the private badge. NOT_STARTED and STARTING share the spinner, so a
        // platform not yet asked to start looks the same as one in progress.
        when (streamStatus) {
            PlatformStreamStatus.NOT_STARTED, PlatformStreamStatus.STARTING -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = if (isDarkTheme) CallinTheme.colors.ocean else CallinTheme.colors.ice,
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            }

            PlatformStreamStatus.LIVE -> {
                StatusWithIcon(
                    icon = R.drawable.ic_checked,
                    status = stringResource(R.string.ready),
                    iconTint = Color.Unspecified,
                    statusTint = CallinTheme.colors.primary
                )
            }

            PlatformStreamStatus.ERROR -> {
                StatusWithIcon(
                    icon = R.drawable.ic_error_fill,
                    status = stringResource(R.string.error),
                    iconTint = CallinTheme.colors.error,
                    statusTint = CallinTheme.colors.error
                )
            }

            else -> Unit
        }
    }
}

@Composable
private fun StatusWithIcon(icon: Int, status: String, iconTint: Color, statusTint: Color) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconWithResource(
            icon = icon,
            modifier = Modifier.size(12.dp),
            tint = iconTint
        )
        Text(
            text = status,
            color = statusTint,
            style = CallinTheme.typography.tinyBold
        )
    }
}
