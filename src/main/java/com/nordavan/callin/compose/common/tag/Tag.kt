/*
 * Draws compact labelled chips in two sizes, a full TagDefault and a lighter TagSmall, each a
 * clipped, coloured Row of optional children. Both look up a colour pair from
 * TagDefaultsInternal.tagColors by tagType, fill the background with backgroundColor and tint text
 * and icons with contentColor. TagDefault can also show a caller-supplied profile image and a
 * close icon that reports taps through onCloseClick.
 */
package com.nordavan.callin.compose.common.tag

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun TagDefault(
    text: String? = null,
    @DrawableRes icon: Int? = null,
    tagType: TagType,
    modifier: Modifier = Modifier,
    profileImage: (@Composable () -> Unit)? = null,
    iconTint: Color? = null,
    showClose: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
) {
    val tagColors = TagDefaultsInternal.tagColors(tagType)
    // Modifier order matters: clip comes before background so the fill follows the rounded shape,
    // and padding comes after background so the coloured area includes the padding.
    Row(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(color = tagColors.backgroundColor)
            .padding(
                horizontal = CallinTheme.dimensions.paddingSmall,
                vertical = when {
                    // A profile image gets the smaller vertical padding, presumably so the image
                    // keeps the chip from growing too tall.
                    profileImage != null -> CallinTheme.dimensions.paddingMini
                    else -> CallinTheme.dimensions.paddingSmall
                }
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Children appear left to right as profile image, icon, text, then close button, each
        // omitted when not supplied.
        profileImage?.invoke()

        icon?.let {
            // The iconTint override wins over the type colour only for this leading icon, not for
            // the close icon.
            IconWithResource(
                icon = icon,
                modifier = Modifier.size(12.dp),
                contentDescription = null,
                tint = iconTint ?: tagColors.contentColor,
            )
        }

        // Null, empty and whitespace-only text all skip the Text entirely, so a chip with only an
        // icon has no empty gap.
        if (!text.isNullOrBlank()) {
            Text(
                text = text,
                color = tagColors.contentColor,
                style = CallinTheme.typography.nanoBold,
            )
        }

        if (showClose) {
            // Read here in composable scope because stringResource cannot be called inside the
            // semantics lambda.
            val closeText = stringResource(id = R.string.dismiss)
            // With showClose true but no onCloseClick, the icon still shows but clickable is
            // disabled, so taps do nothing.
            IconWithResource(
                icon = R.drawable.ic_cancel,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(size = 12.dp)
                    .clickable(
                        enabled = onCloseClick != null,
                        onClick = { onCloseClick?.invoke() })
                    .semantics {
                        contentDescription = closeText
                    },
                tint = tagColors.contentColor,
            )
        }
    }
}

@Composable
fun TagSmall(
    text: String? = null,
    @DrawableRes icon: Int? = null,
    tagType: TagType,
    modifier: Modifier = Modifier,
) {
    val tagColors = TagDefaultsInternal.tagColors(tagType)
    Row(
        modifier = modifier
            .clip(CallinTheme.shapes.small)
            .background(color = tagColors.backgroundColor)
            .padding(
                horizontal = when {
                    // Icon-only chips get the narrower horizontal padding, so with text = null the
                    // icon sits in a tighter box.
                    text.isNullOrBlank() -> CallinTheme.dimensions.paddingMini
                    else -> CallinTheme.dimensions.paddingSmall
                },
                vertical = CallinTheme.dimensions.paddingNano
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let {
            // The 16dp icon here is larger than the 12dp icon in TagDefault.
            IconWithResource(
                icon = icon,
                modifier = Modifier.size(size = 16.dp),
                tint = tagColors.contentColor,
            )
        }

        if (!text.isNullOrBlank()) {
            Text(
                text = text,
                color = tagColors.contentColor,
                style = CallinTheme.typography.nanoBold,
            )
        }
    }
}
