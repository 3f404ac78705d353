/*
 * Turns a tag type into a background and content color pair from the Callin theme and wraps it in
 * TagColors.
 */
package com.nordavan.callin.compose.common.tag

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.nordavan.callin.compose.theme.CallinTheme

internal object TagDefaultsInternal {

    @Composable
    fun tagColors(tagType: TagType): TagColors {
        val isDarkTheme = isSystemInDarkTheme()
        val (backGroundColor, contentColor) = when (tagType) {
            // Only GREY depends on the system dark setting: dark uses indigo and light uses sky,
            // both with ocean content.
            TagType.GREY -> if (isDarkTheme) {
                CallinTheme.colors.indigo to CallinTheme.colors.ocean
            } else {
                CallinTheme.colors.sky to CallinTheme.colors.ocean
            }

            TagType.PRIMARY -> CallinTheme.colors.primary to CallinTheme.colors.onPrimary
            // The background is the content color at 10% alpha, a faint tint behind full-strength
            // text.
            TagType.SUCCESS -> CallinTheme.colors.success.copy(alpha = 0.1F) to CallinTheme.colors.success
            TagType.ACCENT -> CallinTheme.colors.accent.copy(alpha = 0.1F) to CallinTheme.colors.accent
            TagType.HIGHLIGHT -> CallinTheme.colors.highlight.copy(alpha = 0.1F) to CallinTheme.colors.highlight
        }
        return TagColors(
            backgroundColor = backGroundColor,
            contentColor = contentColor
        )
    }
}
