/*
 * Renders tappable text that opens a URL in an in-app browser. LinkPrimary and LinkDark only pick
 * a theme color and pass everything else to Link, which derives the label, the color and the
 * typography from its flags.
 */
package com.nordavan.callin.compose.common.link

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.openInAppBrowser

@Composable
fun LinkPrimary(
    text: String,
    link: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    linkType: LinkType = LinkType.MEDIUM,
    showArrow: Boolean = false
) {
    Link(
        text = text,
        link = link,
        textColor = CallinTheme.colors.primary,
        enabled = enabled,
        modifier = modifier,
        linkType = linkType,
        showArrow = showArrow
    )
}

@Composable
fun LinkDark(
    text: String,
    link: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    linkType: LinkType = LinkType.MEDIUM,
    showArrow: Boolean = false
) {
    Link(
        text = text,
        link = link,
        textColor = CallinTheme.colors.onBackground,
        enabled = enabled,
        modifier = modifier,
        linkType = linkType,
        showArrow = showArrow
    )
}

@Composable
fun Link(
    text: String,
    link: String,
    textColor: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    linkType: LinkType = LinkType.MEDIUM,
    showArrow: Boolean = false
) {
    val context = LocalContext.current
    val inDarkTheme = isSystemInDarkTheme()
    // The arrow follows a space, so "Terms" with showArrow becomes "Terms →".
    val clickableText = if (showArrow) "$text \u2192" else text
    // A disabled link ignores textColor and uses indigo when the system, not the app, is in dark
    // mode, and ice otherwise.
    val color = if (enabled) {
        textColor
    } else if (inDarkTheme) {
        CallinTheme.colors.indigo
    } else {
        CallinTheme.colors.ice
    }
    // This when is exhaustive over LinkType, so a new value needs its own branch here to compile.
    val style = when(linkType) {
        LinkType.LARGE -> CallinTheme.typography.bodyBold
        LinkType.MEDIUM -> CallinTheme.typography.miniBold
        LinkType.SMALL -> CallinTheme.typography.nanoBold
    }
    Text(
        text = clickableText,
        modifier = modifier
            .clickable(enabled = enabled) {
                // The context is read during composition and captured by this click lambda.
                context.openInAppBrowser(link)
            },
        color = color,
        style = style
    )
}
