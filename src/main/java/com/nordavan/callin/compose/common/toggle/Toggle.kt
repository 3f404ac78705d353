/*
 * Draws a pill-shaped switch whose round thumb slides between the track's two ends, and the row
 * layouts that pair it with a label. The switch keeps no checked state of its own. Callers pass
 * `checked` in and get the requested value back through `onCheckedChanged`, so the thumb only
 * moves once the caller recomposes with the new flag. `ToggleSmall`, `ToggleRow` and
 * `ToggleRowTransparent` all draw the switch through `Toggle`. `Toggle` places the thumb with
 * `animateAlignmentAsState`, which turns a bias of -1 or 1 into an animated alignment. `ToggleRow`
 * also shows its optional content slot only while checked.
 */
package com.nordavan.callin.compose.common.toggle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Compact switch with fixed dimensions. The 12dp thumb in a 16dp track leaves 2dp above and below,
 * the same gap as the default 20dp thumb in a 24dp track.
 */
@Composable
fun ToggleSmall(
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Toggle(
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        modifier = modifier,
        enabled = enabled,
        width = 24.dp,
        height = 16.dp,
        thumbSize = 12.dp
    )
}

@Composable
fun Toggle(
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    width: Dp = 40.dp,
    height: Dp = 24.dp,
    thumbSize: Dp = 20.dp
) {
    val isDarkTheme = isSystemInDarkTheme()
    // A bias of -1f puts the thumb at the start edge and 1f at the end edge. Flipping `checked`
    // animates the thumb between the two instead of jumping.
    val alignment =
        animateAlignmentAsState(targetBiasValue = if (checked) 1f else -1f)

    // When on, the track is primary in both themes. When off, it is ocean in the dark theme and
    // sky in the light theme.
    val backgroundColor = if (isDarkTheme) {
        if (checked) CallinTheme.colors.primary else CallinTheme.colors.ocean
    } else {
        if (checked) CallinTheme.colors.primary else CallinTheme.colors.sky
    }

    // `toggleable` makes the whole track the tap target and reports `Role.Switch` for
    // accessibility. A tap passes `!checked` to `onCheckedChanged`. `indication = null` means no
    // ripple is drawn. When `enabled` is false, taps are ignored, but the track looks the same
    // here.
    Box(
        modifier = modifier
            .size(width = width, height = height)
            .clip(RoundedCornerShape(14.dp))
            .background(backgroundColor)
            .toggleable(
                value = checked,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = { onCheckedChanged(it) }
            ),
        contentAlignment = Alignment.Center
    ) {
        // This box fills the track minus `paddingNano` on each side, so the thumb stops that far
        // from the rounded ends. Its content alignment is the animated value, which slides the
        // thumb. The vertical bias of 0 keeps the thumb centred vertically.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .padding(horizontal = CallinTheme.dimensions.paddingNano)
                .fillMaxSize(),
            contentAlignment = alignment.value,
        ) {
            // The thumb, a circle of `thumbSize` filled with `onPrimary`, drawn on top of the
            // track colour.
            Box(
                modifier = Modifier
                    .size(size = thumbSize)
                    .clip(CircleShape)
                    .background(CallinTheme.colors.onPrimary)
            )
        }
    }
}

/**
 * A rounded card row: an optional image, the label with an optional info button, an optional
 * description, then the switch at the end. `content` is revealed beneath the row while `checked`
 * is true.
 */
@Composable
fun ToggleRow(
    text: String,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    description: String? = null,
    imageUrl: String? = null,
    isToggleSmall: Boolean = false,
    backgroundColor: Color = if (isSystemInDarkTheme()) {
        CallinTheme.colors.indigo
    } else {
        CallinTheme.colors.cloud
    },
    showInfoSheet: (() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    val verticalPadding = CallinTheme.dimensions.paddingMedium

    // When disabled, alpha 0.5 dims the whole card, switch included. `enabled` is also passed to
    // the switch, so taps do nothing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(CallinTheme.shapes.medium)
            .alpha(alpha = if (enabled) 1f else 0.5f)
            .background(backgroundColor)
            .padding(
                horizontal = CallinTheme.dimensions.paddingDefault,
                vertical = verticalPadding
            )
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The image and its spacer are added only for a non-null URL, so rows without an image
            // have no leading gap.
            if (imageUrl != null) {
                GlideDefaultImage(
                    imageUrl = imageUrl,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(CallinTheme.dimensions.paddingSmall))
            }

            // `weight(1f)` gives the text column all the width left over. This pushes the switch
            // to the end edge and keeps a long label from squeezing it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(
                        space = CallinTheme.dimensions.paddingMini
                    )
                ) {
                    Text(
                        text = text,
                        color = CallinTheme.colors.onBackground,
                        style = CallinTheme.typography.smallBold
                    )

                    // The info button appears only when a callback is supplied. Its 20dp icon sits
                    // in a 16dp button.
                    if (showInfoSheet != null) {
                        IconButtonGeneric(
                            icon = R.drawable.ic_info,
                            iconSize = 20.dp,
                            buttonSize = 16.dp,
                            contentDescription = stringResource(id = R.string.info),
                            iconTint = CallinTheme.colors.ocean,
                            onClick = { showInfoSheet() }
                        )
                    }
                }
                if (description != null) {
                    Text(
                        text = description,
                        color = CallinTheme.colors.ocean,
                        style = CallinTheme.typography.nano
                    )
                }
            }

            // `isToggleSmall` picks the compact 24x16dp switch instead of the default 40x24dp one.
            if (isToggleSmall) {
                ToggleSmall(
                    checked = checked,
                    onCheckedChanged = onCheckedChanged,
                    enabled = enabled
                )
            } else {
                Toggle(
                    checked = checked,
                    onCheckedChanged = onCheckedChanged,
                    enabled = enabled
                )
            }
        }

        // Expands and collapses with `checked`. When `content` is null, nothing is placed inside,
        // so no extra space appears.
        AnimatedVisibility(
            visible = checked
        ) {
            if (content != null) {
                Column {
                    // Separates the revealed content from the header row above it.
                    Spacer(modifier = Modifier.height(CallinTheme.dimensions.paddingDefault))
                    // The content runs with this `Column`'s `ColumnScope` as receiver, so callers
                    // can use column-only modifiers inside it.
                    content.invoke(this)
                }
            }
        }
    }
}

/**
 * A bare label-and-switch line: no background, padding, image, description or disabled state. It
 * always uses a default-size switch, which is always enabled.
 */
@Composable
fun ToggleRowTransparent(
    text: String,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showInfoSheet: (() -> Unit)? = null
) {
    // The label row's weight pushes the switch to the end edge, whatever the label length.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = CallinTheme.dimensions.paddingMini
            )
        ) {
            Text(
                text = text,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.miniBold
            )

            if (showInfoSheet != null) {
                IconButtonGeneric(
                    icon = R.drawable.ic_info,
                    iconSize = 20.dp,
                    buttonSize = 16.dp,
                    contentDescription = stringResource(id = R.string.info),
                    iconTint = CallinTheme.colors.ocean,
                    onClick = { showInfoSheet() }
                )
            }
        }

        Toggle(
            checked = checked,
            onCheckedChanged = onCheckedChanged
        )
    }
}

/**
 * Creates a [State] object for [BiasAlignment], that is animated as the [targetBiasValue]
 * is modified.
 */
@Composable
private fun animateAlignmentAsState(targetBiasValue: Float): State<BiasAlignment> {
    // Animates from the current bias to a new target whenever `targetBiasValue` changes. For
    // example, switching on moves the bias from -1 through 0, the centre, to 1.
    val bias = animateFloatAsState(targetValue = targetBiasValue)
    // Remembered once. `derivedStateOf` re-reads `bias.value` on each access, so each animation
    // frame yields a new `BiasAlignment` without rebuilding the state object.
    return remember { derivedStateOf { BiasAlignment(horizontalBias = bias.value, verticalBias = 0f) } }
}
