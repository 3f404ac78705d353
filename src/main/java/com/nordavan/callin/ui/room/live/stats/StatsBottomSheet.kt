package com.nordavan.callin.ui.room.live.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.getFormattedCount
import com.skydoves.landscapist.ImageOptions

@Composable
internal fun StateItem(
    label: String,
    icon: String,
    publicUrl: String?,
    onClick: (String) -> Unit,
    stat: Long? = null,
    enabled: Boolean = true
) {
    val isDarkMode = isSystemInDarkTheme()
    val errorColor = if (isDarkMode) CallinTheme.colors.sky else CallinTheme.colors.ice
    val errorBorder = if (isDarkMode) CallinTheme.colors.indigo else CallinTheme.colors.cloud

    val disabledAlpha = 0.5f
    // Disabled rows fade to half opacity. The alpha is applied to the row and again to the icon,
    // so the icon ends at 0.5 × 0.5 = 0.25.
    val finalAlpha = if (enabled) 1f else disabledAlpha
    // Only enabled rows get the filled background. Disabled rows are transparent with a thin
    // outline in errorColor instead.
    val finalBorderColor = if (enabled) errorBorder else Color.Transparent

    Row(
        modifier = Modifier
            .padding(
                vertical = CallinTheme.dimensions.paddingSmall
            )
            .fillMaxWidth()
            .clip(CallinTheme.shapes.curved)
            .alpha(finalAlpha)
            .background(finalBorderColor)
            .then(
                if (!enabled) Modifier.border(0.5.dp, errorColor, CallinTheme.shapes.curved)
                else Modifier
            )
            .clickable(
                enabled = enabled && publicUrl?.isNotEmpty() == true,
                onClick = remember(publicUrl, onClick) {
                    {
                        // This is checked again inside the lambda so onClick only ever gets a
                        // non-empty URL. A null or empty publicUrl also leaves the row
                        // unclickable.
                        if (publicUrl?.isNotEmpty() == true) {
                            onClick(publicUrl)
                        }
                    }
                }
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Disabled icons are drawn in grayscale by setting saturation to 0. Enabled icons stay
        // unfiltered.
        val colorFilter = if (enabled) null else {
            val filterBuffer = ColorMatrix()
            filterBuffer.setToSaturation(0f)
            ColorFilter.colorMatrix(filterBuffer)
        }
        GlideDefaultImage(
            imageUrl = icon,
            modifier = Modifier.size(16.dp),
            imageOptions = ImageOptions(
                colorFilter = colorFilter,
                alpha = finalAlpha
            )
        )
        Text(
            text = label,
            style = CallinTheme.typography.nanoBold,
            color = CallinTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f)
        )
        // A null stat shows a dash rather than a count.
        val statsText = stat?.getFormattedCount() ?: "-"
        Text(
            text = statsText,
            color = if (enabled) CallinTheme.colors.ocean else errorColor,
            style = CallinTheme.typography.nanoBold
        )
    }
}
