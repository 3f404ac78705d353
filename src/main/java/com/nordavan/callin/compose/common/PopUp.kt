/*
 * Floating menu panels and the rows that fill them, built in Compose. Three containers pick the
 * same fixed panel color from the system dark-theme flag: an aligned Popup, a Balloon anchored to
 * an action button, and a Material DropdownMenu. PopupLabel and PopupItem are row composables
 * placed inside them. The Balloon variant records its window in remembered state when the anchor
 * composes, then passes it to the panel content.
 */
package com.nordavan.callin.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setArrowColor
import com.skydoves.balloon.compose.setBackgroundColor

@Composable
fun PopUp(
    alignment: Alignment,
    onDismissRequest: () -> Unit,
    offset: IntOffset = IntOffset.Zero,
    width: Dp = 220.dp,
    content: @Composable ColumnScope.() -> Unit
) {

    // Hard-coded dark or light grey, so the panel ignores theme color tokens and only follows the
    // system setting.
    val panelColor = if (isSystemInDarkTheme()) Color(0xFF252525) else Color(0xFFEDEDED)


    // Visibility is the caller's job: the popup exists while this composable is in composition,
    // and onDismissRequest must remove it.
    Popup(
        alignment = alignment,
        offset = offset,
        onDismissRequest = onDismissRequest
    ) {
        // Clip comes before background so the fill is cut to the theme's medium shape; reversing
        // them would paint square corners under a rounded clip.
        Column(
            modifier = Modifier
                .width(width)
                .clip(CallinTheme.shapes.medium)
                .background(panelColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}


@Composable
fun PopUp(
    modifier: Modifier,
    width: Dp = 220.dp,
    marginStart: Dp = 0.dp,
    marginEnd: Dp = 0.dp,
    actionButton: @Composable (BalloonWindow) -> Unit,
    content: @Composable (BalloonWindow?) -> Unit
) {

    // Same panel color as the other containers, handed to the balloon builder because the balloon
    // draws its own background.
    val panelColor = if (isSystemInDarkTheme()) Color(0xFF252525) else Color(0xFFEDEDED)
    val lifecycleOwner = LocalLifecycleOwner.current
    // The builder is remembered, so later changes to width, margins or color do not reach an
    // already built balloon.
    val balloonBuilder = rememberBalloonBuilder {
        // A 1-pixel transparent arrow keeps the arrow effectively invisible while still using
        // anchor-aligned positioning.
        setArrowSize(1)
        setArrowColor(Color.Transparent)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setBackgroundColor(panelColor)
        // Passes the raw dp number as an Int, truncating fractions: 220.dp gives 220, and 220.5.dp
        // also gives 220.
        setWidth(width.value.toInt())
        setHeight(BalloonSizeSpec.WRAP)
        setBalloonAnimation(BalloonAnimation.FADE)
        setCornerRadius(4f)
        setLifecycleOwner(lifecycleOwner)
        setDismissWhenTouchOutside(true)
        // Tied to the composition's lifecycle owner, so the balloon closes when that owner pauses
        // as well as on outside touches.
        setDismissWhenLifecycleOnPause(true)
        setMarginLeft(marginStart.value.toInt())
        setMarginRight(marginEnd.value.toInt())
    }
    // Holder stays the same across recompositions; only its value changes.
    var balloon = remember {
        mutableStateOf<BalloonWindow?>(null)
    }
    Balloon(
        modifier = modifier,
        builder = balloonBuilder,
        balloonContent = {
            Column(
                modifier = Modifier
                    .width(width)
                    .padding(vertical = CallinTheme.dimensions.paddingMini),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Content receives null until the anchor lambda has run once and stored the
                // window, so content must handle null.
                content(balloon.value)
            }
        }
    ) { balloonWindow ->
        balloon.value = balloonWindow
        // The anchor gets the window directly, for example to show the balloon on click.
        actionButton(balloonWindow)
    }
}

@Composable
fun DropdownMenuPopUp(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    width: Dp = 220.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    val panelColor = if (isSystemInDarkTheme()) Color(0xFF252525) else Color(0xFFEDEDED)


    // Shown only while expanded is true; the caller must set it false from onDismissRequest or the
    // menu stays open.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .width(width)
            .background(panelColor),
        content = content
    )
}

@Composable
fun PopupLabel(text: String, addCheckmarkPadding: Boolean = false) {
    // With addCheckmarkPadding the start inset is a fixed 48.dp instead of the theme default,
    // pushing the label past a checkmark column.
    Text(
        text = text,
        style = CallinTheme.typography.nanoBold,
        color = CallinTheme.colors.ocean,
        modifier = Modifier.padding(
            start = if (addCheckmarkPadding) 48.dp else CallinTheme.dimensions.paddingDefault,
            top = CallinTheme.dimensions.paddingMedium
        )
    )
}

@Composable
fun PopupItem(
    text: String,
    onClick: () -> Unit,
    showSeparator: Boolean = true,
    withCheckmark: Boolean = false,
    checked: Boolean = false,
    icon: Int? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The click covers the whole padded row, not only the text.
                    onClick()
                }
                .padding(
                    horizontal = CallinTheme.dimensions.paddingDefault,
                    vertical = CallinTheme.dimensions.paddingMedium
                ),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (withCheckmark) {
                // The 24.dp box is reserved whenever withCheckmark is set, even unchecked, so
                // texts in a checkmark list line up.
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (checked) {
                        IconWithResource(
                            R.drawable.ic_check_mark,
                            modifier = Modifier.size(16.dp),
                            tint = CallinTheme.colors.onBackground,
                        )
                    }
                }
            }
            // Optional drawable resource id; null skips the icon and its spacing.
            if (icon != null) {
                IconWithResource(
                    icon = icon,
                    modifier = Modifier.size(16.dp),
                    tint = CallinTheme.colors.onBackground,
                )
            }

            Text(
                text = text,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.small
            )
        }

        // Divider is on by default; pass false for the last item to avoid a trailing line.
        if (showSeparator) {
            Divider(
                color = CallinTheme.colors.sky
            )
        }
    }
}
