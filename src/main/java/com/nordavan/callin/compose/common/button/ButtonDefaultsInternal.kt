/*
 * Maps each ButtonType to the colors its button draws with: buttonColorsInternal picks the enabled
 * and disabled container, content and border colors, buttonRippleColor picks the press ripple, and
 * materialButtonColors turns a ButtonColorsInternal into Material 3 ButtonColors. Every color
 * comes from CallinTheme.colors through composable getters in two private holder objects, and most
 * of them switch on isSystemInDarkTheme. Each value must therefore be read inside composition, and
 * it is worked out again on every read rather than cached. materialButtonColors consumes what
 * buttonColorsInternal returns, and the border colors reach a caller only through that
 * intermediate object.
 */
package com.nordavan.callin.compose.common.button

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.nordavan.callin.compose.theme.CallinTheme

internal object ButtonDefaultsInternal {

    /**
     * These are getters rather than stored vals, so each read resolves against the current theme
     * and the system dark-mode setting. The disabled Primary and Accent variants only lower the
     * container alpha and keep the same content color as the enabled state.
     */
    private object ButtonColors {

        val PrimaryContainerColor @Composable get() = CallinTheme.colors.primary
        val PrimaryContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.midnight else CallinTheme.colors.light

        /**
         * copy keeps the RGB and replaces the alpha, so an opaque primary becomes half transparent
         * and whatever lies behind the button shows through the disabled fill.
         */
        val PrimaryDisabledContainerColor @Composable get() = CallinTheme.colors.primary.copy(alpha = 0.5f)
        val PrimaryDisabledContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.midnight else CallinTheme.colors.light

        val AccentContainerColor @Composable get() = CallinTheme.colors.accent
        val AccentContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.midnight else CallinTheme.colors.light

        val AccentDisabledContainerColor @Composable get() = CallinTheme.colors.accent.copy(alpha = 0.5f)
        val AccentDisabledContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.midnight else CallinTheme.colors.light

        /**
         * Secondary is the outlined style: a transparent fill with a primary border. It is the
         * only type that sets border colors.
         */
        val SecondaryContainerColor @Composable get() = Color.Transparent
        val SecondaryContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.light else CallinTheme.colors.midnight

        val SecondaryBorderColor @Composable get() = CallinTheme.colors.primary

        val SecondaryDisabledContainerColor @Composable get() = Color.Transparent
        val SecondaryDisabledContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.sky

        val SecondaryDisabledBorderColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.sky

        val SpecialContainerColor @Composable get() = CallinTheme.colors.highlight
        val SpecialContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.light else CallinTheme.colors.light

        /**
         * The disabled Special button does not fade the highlight fill; it swaps it for the same
         * neutral fill that Tertiary uses.
         */
        val SpecialDisabledContainerColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.cloud
        val SpecialDisabledContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.ocean else CallinTheme.colors.light

        val TertiaryContainerColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.cloud
        val TertiaryContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.light else CallinTheme.colors.midnight

        val TertiaryDisabledContainerColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.cloud
        val TertiaryDisabledContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.midnight else CallinTheme.colors.sky

        /**
         * Ghost matches Secondary's content colors in both states, but it has no border.
         */
        val GhostContainerColor @Composable get() = Color.Transparent
        val GhostContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.light else CallinTheme.colors.midnight

        val GhostDisabledContainerColor @Composable get() = Color.Transparent
        val GhostDisabledContentColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.sky
    }

    @Composable
    fun buttonColorsInternal(buttonType: ButtonType): ButtonColorsInternal {
        // These are declared without initializers, so Kotlin's definite-assignment check makes
        // every when branch set all four. Adding a ButtonType constant then fails to compile here
        // until a branch is written for it.
        val containerColor: Color
        val contentColor: Color
        // Both border colors default to Transparent, and only the SECONDARY branch overrides them.
        // Every other type therefore gets an invisible border.
        var borderColor: Color = Color.Transparent

        val disabledContainerColor: Color
        val disabledContentColor: Color
        var disabledBorderColor: Color = Color.Transparent

        when (buttonType) {
            ButtonType.PRIMARY -> {
                containerColor = ButtonColors.PrimaryContainerColor
                contentColor = ButtonColors.PrimaryContentColor

                disabledContainerColor = ButtonColors.PrimaryDisabledContainerColor
                disabledContentColor = ButtonColors.PrimaryDisabledContentColor
            }
            ButtonType.ACCENT -> {
                containerColor = ButtonColors.AccentContainerColor
                contentColor = ButtonColors.AccentContentColor

                disabledContainerColor = ButtonColors.AccentDisabledContainerColor
                disabledContentColor = ButtonColors.AccentDisabledContentColor
            }
            ButtonType.SECONDARY -> {
                containerColor = ButtonColors.SecondaryContainerColor
                contentColor = ButtonColors.SecondaryContentColor
                borderColor = ButtonColors.SecondaryBorderColor

                disabledContainerColor = ButtonColors.SecondaryDisabledContainerColor
                disabledContentColor = ButtonColors.SecondaryDisabledContentColor
                disabledBorderColor = ButtonColors.SecondaryDisabledBorderColor
            }
            ButtonType.SPECIAL -> {
                containerColor = ButtonColors.SpecialContainerColor
                contentColor = ButtonColors.SpecialContentColor

                disabledContainerColor = ButtonColors.SpecialDisabledContainerColor
                disabledContentColor = ButtonColors.SpecialDisabledContentColor
            }
            ButtonType.TERTIARY -> {
                containerColor = ButtonColors.TertiaryContainerColor
                contentColor = ButtonColors.TertiaryContentColor

                disabledContainerColor = ButtonColors.TertiaryDisabledContainerColor
                disabledContentColor = ButtonColors.TertiaryDisabledContentColor
            }
            ButtonType.GHOST -> {
                containerColor = ButtonColors.GhostContainerColor
                contentColor = ButtonColors.GhostContentColor

                disabledContainerColor = ButtonColors.GhostDisabledContainerColor
                disabledContentColor = ButtonColors.GhostDisabledContentColor
            }
        }

        // The enabled and disabled sets are both returned together; the code that renders the
        // button chooses between them.
        return ButtonColorsInternal(
            containerColor = containerColor,
            contentColor = contentColor,
            borderColor = borderColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
            disabledBorderColor = disabledBorderColor
        )
    }

    /**
     * compositeOver blends each channel as fg*alpha + bg*(1 - alpha), so a channel at 0 tinted at
     * 0.16 over a channel at 1.0 gives 0.84, and the result is opaque if the base is opaque.
     * Entries without compositeOver stay translucent and blend with whatever is underneath at draw
     * time: Special in both themes, and Primary and Accent outside dark theme.
     */
    private object Ripple {
        // Primary ripple color: midnight 16% over cloud in dark theme, primary 16% otherwise
        val PrimaryRippleColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.midnight.copy(alpha = 0.16f).compositeOver(CallinTheme.colors.cloud) else CallinTheme.colors.primary.copy(alpha = 0.16f)

        // Accent ripple color: midnight 16% over cloud in dark theme, accent 16% otherwise
        val AccentRippleColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.midnight.copy(alpha = 0.16f).compositeOver(CallinTheme.colors.cloud) else CallinTheme.colors.accent.copy(alpha = 0.16f)

        // Secondary ripple color: light 16% over navy in dark theme, midnight 8% over sky otherwise
        val SecondaryRippleColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.light.copy(alpha = 0.16f).compositeOver(CallinTheme.colors.navy) else CallinTheme.colors.midnight.copy(alpha = 0.08f).compositeOver(CallinTheme.colors.sky)

        // Special ripple color: highlight 16%
        val SpecialRippleColor @Composable get() = CallinTheme.colors.highlight.copy(alpha = 0.16f)

        // Tertiary ripple color: light 8%
        val TertiaryRippleColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.light.copy(alpha = 0.08f).compositeOver(CallinTheme.colors.indigo) else CallinTheme.colors.light.copy(alpha = 0.08f).compositeOver(CallinTheme.colors.sky)

        // Ghost ripple color: light 8%
        val GhostRippleColor @Composable get() = if (isSystemInDarkTheme()) CallinTheme.colors.light.copy(alpha = 0.08f).compositeOver(CallinTheme.colors.indigo) else CallinTheme.colors.light.copy(alpha = 0.08f).compositeOver(CallinTheme.colors.sky)
    }

    /**
     * This is an exhaustive when expression, so each new ButtonType needs a ripple case here as
     * well as in buttonColorsInternal.
     */
    @Composable
    fun buttonRippleColor(buttonType: ButtonType): Color = when (buttonType) {
        ButtonType.PRIMARY -> Ripple.PrimaryRippleColor
        ButtonType.ACCENT -> Ripple.AccentRippleColor
        ButtonType.SECONDARY -> Ripple.SecondaryRippleColor
        ButtonType.SPECIAL -> Ripple.SpecialRippleColor
        ButtonType.TERTIARY -> Ripple.TertiaryRippleColor  // Tertiary => ripple color is light 8%
        ButtonType.GHOST -> Ripple.GhostRippleColor // Ghost => ripple color is light 8%
    }

    /**
     * Only the fill and content colors are forwarded, because ButtonDefaults.buttonColors takes no
     * border color. A border has to be drawn separately from these ButtonColors, using the border
     * fields of ButtonColorsInternal.
     */
    @Composable
    fun materialButtonColors(buttonColorsInternal: ButtonColorsInternal): androidx.compose.material3.ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = buttonColorsInternal.containerColor,
            contentColor = buttonColorsInternal.contentColor,
            disabledContainerColor = buttonColorsInternal.disabledContainerColor,
            disabledContentColor = buttonColorsInternal.disabledContentColor
        )
}
