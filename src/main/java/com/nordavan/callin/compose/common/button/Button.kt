/*
 * Draws the app's circular icon buttons and its themed Material 3 buttons. IconButtonGeneric is a
 * standalone clickable circle, while IconButton forwards to Button with no text. Button turns a
 * ButtonType into colors, ripple color and an optional border, and a ButtonSize into icon size,
 * text style, minimum dimensions and padding. It then hands everything to BaseButton. BaseButton
 * wraps a Material 3 Button in a local ripple theme with minimum touch-target enforcement turned
 * off, and lays out an optional spinner, icon and text in a row. The private dimension constants
 * at the end are read only by Button's size mapping.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.nordavan.callin.compose.common.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinRippleTheme
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Renders a fixed-size circle whose click handling is turned on only when onClick is non-null, so
 * passing null gives a purely decorative icon with no button role action.
 */
@Composable
fun IconButtonGeneric(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    buttonSize: Dp = 32.dp,
    iconSize: Dp = 24.dp,
    contentDescription: String? = null,
    backgroundTint: Color = Color.Transparent,
    iconTint: Color = CallinTheme.colors.onBackground,
    onClick: (() -> Unit)? = null,
) {
    // Clip comes before background and clickable, so both the tint and the press ripple are
    // bounded by the circle rather than the square box.
    Box(
        modifier = modifier
            .size(buttonSize)
            .clip(CircleShape)
            .background(backgroundTint)
            .clickable(
                enabled = onClick != null,
                role = Role.Button,
                onClick = { onClick?.invoke() },
            ),
        contentAlignment = Alignment.Center
    ) {
        // The description goes on the icon itself here, unlike BaseButton, which always gives its
        // icon a null description.
        IconWithResource(
            modifier = Modifier
                .size(iconSize),
            icon = icon,
            contentDescription = contentDescription,
            tint = iconTint
        )
    }
}

/**
 * Calls Button with null text and a non-null icon, so Button treats it as icon-only. At LARGE that
 * means 12dp padding on every side around a 24dp icon, which totals 48dp and matches the large
 * minimum height.
 */
@Composable
fun IconButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    enabled: Boolean = true,
    iconSize: Dp? = null,
    buttonType: ButtonType = ButtonType.PRIMARY,
    buttonSize: ButtonSize = ButtonSize.LARGE,
) {
    Button(
        modifier = modifier.semantics(mergeDescendants = false) {
            // BaseButton passes null as its icon's description, so this semantics block on the
            // caller's modifier is the only place the description reaches the tree. It is set only
            // when one is given.
            if (contentDescription != null) {
                this.contentDescription = contentDescription
            }
        },
        text = null,
        onClick = onClick,
        icon = icon,
        enabled = enabled,
        loading = false,
        iconSize = iconSize,
        iconTint = null,
        backgroundTint = null,
        buttonType = buttonType,
        buttonSize = buttonSize
    )
}

/**
 * Resolves every style value from buttonType and buttonSize, then delegates all drawing and click
 * handling to BaseButton. The icon size, icon tint and background tint arguments, when non-null,
 * override the resolved values.
 */
@Composable
fun Button(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    clickable: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
    iconSize: Dp? = null,
    iconTint: Color? = null,
    backgroundTint: Color? = null,
    // type of button. Defaults to a Primary button
    buttonType: ButtonType = ButtonType.PRIMARY,
    // size of button. Defaults to large button.
    buttonSize: ButtonSize = ButtonSize.LARGE,
) {

    // Button Colors and shape
    val buttonColors = ButtonDefaultsInternal.buttonColorsInternal(buttonType)
    val rippleColor = ButtonDefaultsInternal.buttonRippleColor(buttonType)
    // Only SECONDARY buttons get a border, a 1dp stroke whose color follows the enabled state.
    // Every other type passes null, so no border is drawn.
    val stroke = if (buttonType == ButtonType.SECONDARY) {
        BorderStroke(1.dp, buttonColors.borderColor(enabled).value)
    } else {
        null
    }
    // The same curved theme shape is used for every type and size.
    val buttonShape = CallinTheme.shapes.curved

    // This is true when text is null, empty or whitespace-only and an icon is present. It only
    // selects the padding set below; it does not stop BaseButton from laying out non-null text.
    val iconOnly = text.isNullOrBlank() && icon != null

    // Dynamically adjust based on size
    val defaultIconSize: Dp
    val textStyle: TextStyle
    val buttonHeight: Dp
    val buttonWidth: Dp
    val contentPadding: PaddingValues
    // Each branch must assign all five values, because they are vals read after the when. Any new
    // size therefore needs its own full branch.
    when (buttonSize) {
        // As an example of the text case, a LARGE button with text gets 32dp horizontal and 12dp
        // vertical padding and the bodyBold style.
        ButtonSize.LARGE -> {
            defaultIconSize =
                LargeButtonIconSize // Default icon size
            textStyle = CallinTheme.typography.bodyBold
            buttonHeight = LargeButtonMinHeight
            buttonWidth = LargeButtonMinWidth
            contentPadding = if (iconOnly) {
                PaddingValues(
                    horizontal = LargeButtonIconOnlyHorizontalPadding,
                    vertical = LargeButtonIconOnlyVerticalPadding
                )
            } else {
                PaddingValues(
                    horizontal = LargeButtonHorizontalPadding,
                    vertical = LargeButtonVerticalPadding
                )
            }
        }

        ButtonSize.MEDIUM -> {
            defaultIconSize = MediumButtonIconSize
            textStyle = CallinTheme.typography.miniBold
            buttonHeight = MediumButtonMinHeight
            buttonWidth = MediumButtonMinWidth
            contentPadding = if (iconOnly) {
                PaddingValues(
                    horizontal = MediumButtonIconOnlyHorizontalPadding,
                    vertical = MediumButtonIconOnlyVerticalPadding
                )
            } else {
                PaddingValues(
                    horizontal = MediumButtonHorizontalPadding,
                    vertical = MediumButtonVerticalPadding
                )
            }
        }

        // SMALL and MINI share the nanoBold style and differ only in dimensions.
        ButtonSize.SMALL -> {
            defaultIconSize = SmallButtonIconSize
            textStyle = CallinTheme.typography.nanoBold
            buttonHeight = SmallButtonMinHeight
            buttonWidth = SmallButtonMinWidth
            contentPadding = if (iconOnly) {
                PaddingValues(
                    horizontal = SmallButtonIconOnlyHorizontalPadding,
                    vertical = SmallButtonIconOnlyVerticalPadding
                )
            } else {
                PaddingValues(
                    horizontal = SmallButtonHorizontalPadding,
                    vertical = SmallButtonVerticalPadding
                )
            }
        }

        ButtonSize.MINI -> {
            defaultIconSize = MiniButtonIconSize
            textStyle = CallinTheme.typography.nanoBold
            buttonHeight = MiniButtonMinHeight
            buttonWidth = MiniButtonMinWidth
            contentPadding = if (iconOnly) {
                PaddingValues(
                    horizontal = MiniButtonIconOnlyHorizontalPadding,
                    vertical = MiniButtonIconOnlyVerticalPadding
                )
            } else {
                PaddingValues(
                    horizontal = MiniButtonHorizontalPadding,
                    vertical = MiniButtonVerticalPadding
                )
            }
        }
    }

    // A caller-supplied iconSize wins over the size default. For example, MEDIUM with a null
    // iconSize gives 16dp. The value sizes the loading spinner as well as the icon.
    BaseButton(
        text = text,
        onClick = onClick,
        iconSize = iconSize ?: defaultIconSize,
        textStyle = textStyle,
        buttonColors = buttonColors,
        rippleColor = rippleColor,
        minHeight = buttonHeight,
        minWidth = buttonWidth,
        shape = buttonShape,
        contentPadding = contentPadding,
        modifier = modifier,
        borderStroke = stroke,
        clickable = clickable,
        enabled = enabled,
        loading = loading,
        icon = icon,
        iconTint = iconTint,
        backgroundTint = backgroundTint
    )

}

/**
 * Wraps a Material 3 Button with Callin ripple and color handling. A tap reaches onClick only
 * while the button is enabled, clickable and not loading.
 */
@Composable
fun BaseButton(
    text: String?,
    onClick: () -> Unit,
    iconSize: Dp,
    textStyle: TextStyle,
    buttonColors: ButtonColorsInternal,
    rippleColor: Color,
    minHeight: Dp,
    minWidth: Dp,
    shape: Shape,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    borderStroke: BorderStroke? = null,
    clickable: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: Int? = null,
    iconTint: Color? = null,
    backgroundTint: Color? = null,
) {
    // Animates between a 1.05 scale while loading and 1.0 otherwise, so the loading state pulses
    // the button slightly larger.
    val scale by animateFloatAsState(
        targetValue = if (loading) 1.05f else 1.0f,
        label = "button"
    )
    // Pressed ripple alpha drops to 0 when loading or not clickable, so a swallowed tap shows no
    // feedback. Turning off minimum interactive enforcement stops Material 3 from padding small
    // buttons, such as 24dp MINI ones, up to its default touch-target size.
    CompositionLocalProvider(
        LocalRippleTheme provides CallinRippleTheme(
            rippleColor = rippleColor,
            pressedAlpha = if (loading || !clickable) 0.0f else 1.0f
        ),
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {

        // A background tint replaces only the container color, so disabled and content colors
        // still come from the type's mapping.
        val colors: ButtonColors = ButtonDefaultsInternal.materialButtonColors(buttonColorsInternal = buttonColors)
            .let { it.copy(containerColor = backgroundTint ?: it.containerColor) }

        // Loading and non-clickable buttons stay enabled and keep their normal colors; the tap is
        // simply ignored inside the lambda. The minimum sizes and scale are applied before the
        // caller's modifier, which sits innermost.
        androidx.compose.material3.Button(
            onClick = {
                if (loading || !clickable) return@Button
                onClick()
            },
            modifier = Modifier
                .heightIn(min = minHeight)
                .widthIn(min = minWidth)
                .scale(scale)
                .then(modifier),
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = null,
            border = borderStroke,
            contentPadding = contentPadding
        ) {
            // spacedBy inserts the small theme gap only between children that are actually
            // emitted, so a single icon or text gets no extra space.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
            ) {
                // The spinner is added in front of the icon and text rather than replacing them,
                // and it is colored with the content color for the current enabled state.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(iconSize),
                        color = buttonColors.contentColor(enabled = enabled).value,
                        strokeWidth = 2.dp,
                        strokeCap = StrokeCap.Round
                    )
                }
                // A null iconTint falls back to the type's content color, which changes when the
                // button is disabled.
                if (icon != null) {
                    IconWithResource(
                        modifier = Modifier.size(iconSize),
                        icon = icon,
                        contentDescription = null,
                        tint = iconTint ?: buttonColors.contentColor(enabled = enabled).value
                    )
                }
                // Any non-null text is drawn, including an empty or blank string.
                if (text != null) {
                    Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        style = textStyle,
                    )
                }

            }
        }
    }
}

// Constants for button dimensions and padding, private to this file.

// Constants for minimum width for each button size
private val LargeButtonMinWidth = 48.dp
private val MediumButtonMinWidth = 40.dp
private val SmallButtonMinWidth = 32.dp
private val MiniButtonMinWidth = 24.dp

// Constants for minimum height for each button size
private val LargeButtonMinHeight = 48.dp
/**
 * Heights equal widths for every size, so an icon-only button is at least square.
 */
private val MediumButtonMinHeight = 40.dp
private val SmallButtonMinHeight = 32.dp
private val MiniButtonMinHeight = 24.dp

// Constants for icon size for each button size
private val LargeButtonIconSize = 24.dp
/**
 * MEDIUM and SMALL share a 16dp icon and differ in padding and minimum size.
 */
private val MediumButtonIconSize = 16.dp
private val SmallButtonIconSize = 16.dp
private val MiniButtonIconSize = 12.dp

// Constants for padding for buttons with text
private val LargeButtonHorizontalPadding = 32.dp
/**
 * Text buttons get wide horizontal padding, so their width is usually set by the label rather than
 * the 48dp minimum.
 */
private val LargeButtonVerticalPadding = 12.dp

private val MediumButtonHorizontalPadding = 16.dp
private val MediumButtonVerticalPadding = 12.dp

private val SmallButtonHorizontalPadding = 16.dp
private val SmallButtonVerticalPadding = 8.dp

private val MiniButtonHorizontalPadding = 12.dp
/**
 * MINI text buttons use 4dp vertical padding, and their 24dp minimum height usually governs the
 * final height.
 */
private val MiniButtonVerticalPadding = 4.dp

// Constants for padding for icon-only buttons
private val LargeButtonIconOnlyHorizontalPadding = 12.dp
/**
 * Icon plus icon-only padding gives 12+24+12=48dp for LARGE, 12+16+12=40dp for MEDIUM and
 * 8+16+8=32dp for SMALL, each equal to its minimum. MINI gives 4+12+4=20dp, so its 24dp minimum
 * sets the size.
 */
private val LargeButtonIconOnlyVerticalPadding = 12.dp

private val MediumButtonIconOnlyHorizontalPadding = 12.dp
private val MediumButtonIconOnlyVerticalPadding = 12.dp

private val SmallButtonIconOnlyHorizontalPadding = 8.dp
private val SmallButtonIconOnlyVerticalPadding = 8.dp

private val MiniButtonIconOnlyHorizontalPadding = 4.dp
private val MiniButtonIconOnlyVerticalPadding = 4.dp
