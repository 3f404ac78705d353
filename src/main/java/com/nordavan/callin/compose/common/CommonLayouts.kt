package com.nordavan.callin.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Draws a drawable resource as a Material icon. The default Color.Unspecified tint leaves the
 * drawable's own colours untouched, and a null contentDescription makes accessibility services
 * treat the icon as decorative.
 */
@Composable
fun IconWithResource(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified
) {
    Icon(
        modifier = modifier,
        painter = painterResource(id = icon),
        contentDescription = contentDescription,
        tint = tint
    )
}

/**
 * Cancel icon whose spoken label is the localized "close" string, so screen readers still announce
 * it.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    buttonSize: Dp = 32.dp,
    iconSize: Dp = 24.dp,
    iconTint: Color = CallinTheme.colors.ocean,
    onClick: (() -> Unit)? = null
) {
    IconButtonGeneric(
        icon = R.drawable.ic_cancel,
        modifier = modifier,
        buttonSize = buttonSize,
        iconSize = iconSize,
        contentDescription = stringResource(id = R.string.close),
        iconTint = iconTint,
        onClick = onClick
    )
}

/**
 * Back icon labelled with the localized "navigate up" string.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    buttonSize: Dp = 32.dp,
    iconSize: Dp = 24.dp,
    iconTint: Color = CallinTheme.colors.onBackground,
    onClick: (() -> Unit)? = null,
) {
    IconButtonGeneric(
        icon = R.drawable.ic_back,
        modifier = modifier,
        buttonSize = buttonSize,
        iconSize = iconSize,
        contentDescription = stringResource(id = R.string.navigate_up),
        iconTint = iconTint,
        onClick = onClick
    )
}
