/*
 * Shared Compose building blocks for screens: icon and button wrappers, top bars, a screen
 * scaffold, bordered notices, progress spinners, badges, list rows and link text. ScaffoldLayout
 * builds the standard Toolbar unless it gets a custom top bar. Toolbar in turn picks CloseButton
 * or BackButton, both thin wrappers over IconButtonGeneric, and can draw a Separator beneath
 * itself. Colours, type and spacing come from CallinTheme, but several pieces also read the system
 * dark-mode setting directly to pick between two colours. The composables keep no shared state;
 * the only remembered objects are an interaction source and a click lambda, each local to one
 * call.
 */
package com.nordavan.callin.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Constants.RUMBLE_TERMS_URL
import com.nordavan.callin.util.copyToClipboard
import com.nordavan.callin.util.openInAppBrowser
import com.nordavan.callin.util.truncate

/**
 * Loads the drawable through painterResource and draws it with Icon. The default tint of
 * Color.Unspecified applies no tint, so the drawable keeps its own colours. A null
 * contentDescription marks the icon as decorative for accessibility services.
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
 * Pins IconButtonGeneric to the cancel drawable and the localized "close" description. Its default
 * tint is ocean, but Toolbar overrides it to onBackground. A null onClick is passed through
 * unchanged.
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
 * Same wrapper as CloseButton, with the back drawable and the "navigate up" description. Its
 * default tint is onBackground, so it matches the close icon that Toolbar tints the same way.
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

// A top app bar with an optional logo or title, a navigation icon and actions,
// and an optional separator beneath it.
@Composable
fun Toolbar(
    title: String? = null,
    showRumbleLogo: Boolean = false,
    showBackIcon: Boolean = true,
    showBackIconAsClose: Boolean = true,
    showSeparator: Boolean = true,
    containerColor: Color = CallinTheme.colors.background,
    onNavigationIconClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The Column stacks the app bar and the optional separator, so the separator sits below the
    // bar rather than inside its colored container.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                when {
                    // The logo wins over the title: with the flag set, any title is ignored. With
                    // neither set, the title slot stays empty.
                    showRumbleLogo ->
                        IconWithResource(R.drawable.ic_rumble_studio_logo)
                    title != null ->
                        Text(
                            text = title,
                            color = CallinTheme.colors.onBackground,
                            style = CallinTheme.typography.titleBold,
                        )
                }
            },
            navigationIcon = {
                if (showBackIcon) {
                    // Start padding of 8dp insets the button from the bar edge. The row exists
                    // only to carry that padding.
                    Row(
                        modifier = Modifier.padding(start = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Both branches call the same onNavigationIconClick; only the icon and its
                        // spoken description differ. Toolbar defaults to the close icon, while
                        // ScaffoldLayout passes false by default. A screen built through
                        // ScaffoldLayout therefore gets the back arrow unless it asks otherwise.
                        if (showBackIconAsClose) {
                            // The tint is overridden so the close icon uses onBackground like the
                            // back icon, rather than CloseButton's ocean default.
                            CloseButton(
                                iconTint = CallinTheme.colors.onBackground,
                                onClick = onNavigationIconClick
                            )
                        } else {
                            BackButton(onClick = onNavigationIconClick)
                        }
                    }
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
        )
        if (showSeparator) {
            Separator(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// Title row with optional trailing actions, followed by a separator.
@Composable
fun HeroToolbar(
    title: String,
    containerColor: Color = CallinTheme.colors.background,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Unlike Toolbar, this draws its own Row instead of a TopAppBar, and the separator is always
    // shown.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Background comes before padding in the chain, so the container colour also fills the
        // paddingLarge inset around the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(containerColor)
                .padding(CallinTheme.dimensions.paddingLarge),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f) the title takes all width left after the actions. A long title wraps
            // instead of pushing the actions off screen, and the actions stay at the end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.hero,
            )
            // The actions run in this RowScope, so each one becomes a row child, spaced
            // paddingSmall from the title and from each other.
            actions()
        }

        Separator(modifier = Modifier.fillMaxWidth())
    }
}

// Lays out a screen with an optional top bar (custom or the standard Toolbar) and content.
@Composable
fun ScaffoldLayout(
    title: String? = null,
    showTopBar: Boolean = true,
    showRumbleLogo: Boolean = false,
    showBackIcon: Boolean = true,
    showBackIconAsClose: Boolean = false,
    showSeparator: Boolean = true,
    onNavigationIconClick: (() -> Unit)? = null,
    containerColor: Color = CallinTheme.colors.background,
    toolbarContainerColor: Color = CallinTheme.colors.background,
    customTopBar: @Composable (() -> Unit)? = null,
    snackbarHost: @Composable () -> Unit = {},
    toolbarActions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // With all-zero contentWindowInsets, the PaddingValues passed to content cover only the top
    // bar and snackbar area, not system bars. Content must handle status and navigation bar insets
    // itself.
    Scaffold(
        topBar = {
            if (showTopBar) {
                // A custom top bar replaces Toolbar entirely, so title, the logo flag, the icon
                // flags, the separator flag, toolbarContainerColor and toolbarActions all have no
                // effect.
                if (customTopBar != null) {
                    customTopBar()
                } else {
                    // onNavigationIconClick is wrapped in a non-null lambda, so Toolbar always
                    // gets a callback. When the caller passes null, tapping the icon does nothing.
                    Toolbar(
                        title = title,
                        showRumbleLogo = showRumbleLogo,
                        showBackIcon = showBackIcon,
                        showBackIconAsClose = showBackIconAsClose,
                        showSeparator = showSeparator,
                        containerColor = toolbarContainerColor,
                        onNavigationIconClick = { onNavigationIconClick?.invoke() },
                        actions = toolbarActions,
                    )
                }
            }
        },
        snackbarHost = snackbarHost,
        content = content,
        containerColor = containerColor,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    )
}

@Composable
fun RadioButtonWithLabel(
    selected: Boolean,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    // Shared between the row and the radio button so both show the same press state
    val interactionSource = remember { MutableInteractionSource() }
    // selectable makes the whole row the tap target and announces it as a radio button. Its
    // indication is null, so the row draws no ripple of its own. Presses still reach the
    // RadioButton through the shared interaction source, so the ripple shows only on the circle.
    Row(
        modifier = modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = null,
            role = Role.RadioButton,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The RadioButton keeps its own onClick so a tap on the circle itself calls onClick.
        // Selected and unselected states share onBackground, so only the fill of the circle shows
        // the choice.
        RadioButton(
            colors = RadioButtonDefaults.colors(
                selectedColor = CallinTheme.colors.onBackground,
                unselectedColor = CallinTheme.colors.onBackground,
                disabledSelectedColor = CallinTheme.colors.ice,
                disabledUnselectedColor = CallinTheme.colors.ice
            ),
            selected = selected,
            onClick = onClick,
            interactionSource = interactionSource
        )
        // The label has no click handling of its own; taps on it are handled by the row's
        // selectable.
        Text(
            text = text,
            style = CallinTheme.typography.mini,
            color = CallinTheme.colors.onBackground
        )
    }
}

@Composable
fun Separator(modifier: Modifier = Modifier) {
    // The colour follows the system dark-mode setting, not any theme override the app might apply:
    // indigo in dark mode, sky in light mode.
    val color = if (isSystemInDarkTheme()) {
        CallinTheme.colors.indigo
    } else {
        CallinTheme.colors.sky
    }
    Divider(modifier = modifier, color = color)
}

// Bordered notice with an info icon and the beta feature text.
@Composable
fun BetaDisclaimerBox(modifier: Modifier = Modifier) {
    // The border is drawn before the padding, so it traces the outer edge with the large theme
    // shape, and the icon and text sit paddingDefault inside it. Top alignment keeps the 16dp icon
    // beside the first line when the text wraps.
    Row(
        modifier = modifier
            .border(
                1.dp,
                color = CallinTheme.colors.accent,
                shape = CallinTheme.shapes.large,
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
    ) {
        IconWithResource(
            icon = R.drawable.ic_info,
            modifier = Modifier.size(16.dp),
            tint = CallinTheme.colors.accent,
        )
        Text(
            text = stringResource(R.string.beta_feature_info),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.mini,
        )
    }
}

// Bordered notice with an error icon, a title and a description of the poor connection.
@Composable
fun PoorConnectionBox(modifier: Modifier = Modifier) {
    // Same bordered layout as BetaDisclaimerBox but in the highlight colour. The 24dp icon is
    // centred against the two-line text block.
    Row(
        modifier = modifier
            .border(
                1.dp,
                color = CallinTheme.colors.highlight,
                shape = CallinTheme.shapes.large,
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
    ) {
        IconWithResource(
            icon = R.drawable.ic_error_fill,
            modifier = Modifier.size(24.dp),
            tint = CallinTheme.colors.highlight,
        )
        // The Column stacks the bold title above the smaller description, both left-aligned beside
        // the icon.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.poor_connection),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.nanoBold,
            )
            Text(
                text = stringResource(R.string.poor_connection_description),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.nano,
            )
        }
    }
}

@Composable
fun CheckableItem(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes iconResource: Int? = null,
    onClick: (() -> Unit)? = null
) {
    // Clicks are enabled only when onClick is non-null; without it the row neither responds nor is
    // announced as clickable. remember(onClick) keeps one lambda instance until the callback
    // changes. The caller's modifier is added last with then, so it applies inside the built-in
    // vertical padding, while the click area covers the full padded width.
    Row(
        modifier = Modifier
            .clickable(
                enabled = onClick != null,
                onClick = remember(onClick) { { onClick?.invoke() } }
            )
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = CallinTheme.dimensions.paddingDefault
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Without an iconResource the title starts at the row edge; with one, the 24dp icon takes
        // paddingDefault before it.
        iconResource?.let {
            IconWithResource(
                icon = iconResource,
                modifier = Modifier
                    .padding(end = CallinTheme.dimensions.paddingDefault)
                    .size(24.dp),
                tint = CallinTheme.colors.onBackground
            )
        }

        // weight(1f, true) lets the title fill the middle, so the check box stays pinned to the
        // end.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = CallinTheme.dimensions.paddingDefault)
                .weight(1f, true),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold
        )

        // The 24dp box is laid out even when unchecked, so the title width does not change as the
        // item toggles.
        Box(modifier = Modifier.size(24.dp)) {
            if (checked) {

                IconWithResource(
                    icon = R.drawable.ic_checked,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    tint = CallinTheme.colors.onBackground
                )

            }

        }

    }
}

@Composable
fun CircularProgress(
    progress: Float,
    strokeWidth: Dp = 2.dp,
    strokeColor: Color = CallinTheme.colors.primary
) {
    // Determinate spinner, with progress on Material's 0f to 1f scale. Its size is fixed at 16dp
    // and there is no modifier parameter.
    CircularProgressIndicator(
        progress = progress,
        modifier = Modifier.size(16.dp),
        color = strokeColor,
        strokeWidth = strokeWidth
    )
}

@Composable
fun CircularProgress(
    strokeWidth: Dp = 2.dp,
    strokeColor: Color = CallinTheme.colors.primary,
) {
    // Indeterminate overload. A call without a progress argument resolves here, since the other
    // overload requires one.
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = strokeColor,
        strokeWidth = strokeWidth
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LiveIndicator(
    streamingDuration: String?,
    modifier: Modifier = Modifier,
) {
    // FlowRow lets the dot, label and duration wrap onto a new line when the width runs out,
    // instead of clipping. Each child centres itself vertically within its line.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.Center,
    ) {
        // A 6dp box clipped to a circle and filled with highlight forms the live dot.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(6.dp)
                .clip(CircleShape)
                .background(CallinTheme.colors.highlight)
        )
        // Kotlin's uppercase() is locale-independent, so the label is always upper-cased by
        // invariant rules.
        Text(
            text = stringResource(R.string.live).uppercase(),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = CallinTheme.colors.highlight,
            style = CallinTheme.typography.miniBold,
        )
        // A null duration becomes an empty Text. It still takes a slot, so the paddingSmall gap
        // after the label remains.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = streamingDuration ?: "",
            color = CallinTheme.colors.highlight,
            style = CallinTheme.typography.mini,
        )
    }
}

// Labelled text row with a button that copies the text to the clipboard
@Composable
fun CopyLabel(
    label: String,
    text: String,
    onCopy: (text: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read during composition because LocalContext.current cannot be read inside
    // the click lambda.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .padding(horizontal = CallinTheme.dimensions.paddingLarge, vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
    ) {
        Text(
            text = label,
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.bodyBold,
        )

        // IntrinsicSize.Min makes the row as tall as its content's minimum intrinsic height, which
        // gives the divider's fillMaxHeight a definite height to fill. Clip comes before
        // background so the surface colour gets rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clip(CallinTheme.shapes.medium)
                .background(CallinTheme.colors.surface)
                .padding(
                    horizontal = CallinTheme.dimensions.paddingDefault,
                    vertical = CallinTheme.dimensions.paddingDefault
                ),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted text takes the remaining width, so the divider and the 32dp button stay
            // at the end however long the text is.
            Text(
                modifier = Modifier.weight(weight = 1f, fill = true),
                text = text,
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.mini
            )

            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                color = CallinTheme.colors.ocean
            )

            // Built during composition because stringResource is composable and cannot be called
            // from onClick. The copied text is first passed through truncate(40) before it goes
            // into the message.
            val copyDescription = stringResource(R.string.copied_desc, text.truncate(40))

            // A click copies text under label as the clipboard label, then passes onCopy the
            // formatted copied message, not the raw text, despite the parameter's name.
            IconButtonGeneric(
                icon = R.drawable.ic_copy,
                buttonSize = 32.dp,
                iconSize = 20.dp,
                iconTint = CallinTheme.colors.onSurface,
                onClick = {
                    context.copyToClipboard(label, text)
                    onCopy(copyDescription)
                }
            )
        }
    }
}

@Composable
fun BadgeSmall(
    text: String,
    modifier: Modifier = Modifier,
) {
    val isDarkTheme = isSystemInDarkTheme()
    // The content colour depends on the system dark-mode setting (navy in dark, light otherwise)
    // for contrast on the primary container.
    Badge(
        modifier = modifier,
        containerColor = CallinTheme.colors.primary,
        contentColor = if (isDarkTheme) CallinTheme.colors.navy else CallinTheme.colors.light,
    ) {
        Text(text = text, style = CallinTheme.typography.tinyBold)
    }
}

@Composable
fun ListLoadingItem(
    contentDescription: String = stringResource(R.string.loading),
) {
    // mergeDescendants makes screen readers treat the box and spinner as one node that reads
    // contentDescription. The default description is the localized loading string.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CallinTheme.dimensions.paddingDefault)
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.Center,
    ) {
        // Indeterminate 32dp spinner centred in a full-width padded box.
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = CallinTheme.colors.primary,
            strokeWidth = 2.dp,
        )
    }
}

// Full-width spinner shown as the last item while a list loads its next page.
@Composable
fun CircularProgressBar() {
    // Delegates with the default loading description, so this and ListLoadingItem() render the
    // same.
    ListLoadingItem()
}

@Composable
fun BadgeDot(modifier: Modifier = Modifier) {
    val isDarkTheme = isSystemInDarkTheme()
    // A circle in midnight or cloud (chosen by system dark mode), padded by paddingNano, surrounds
    // the badge. This draws a ring that separates the dot from whatever it overlaps.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(
                if (isSystemInDarkTheme()) {
                    CallinTheme.colors.midnight
                } else {
                    CallinTheme.colors.cloud
                },
            )
            .padding(CallinTheme.dimensions.paddingNano),
        contentAlignment = Alignment.Center,
    ) {
        // A Material3 Badge with no content draws as a small dot. The ring around it comes from
        // the outer box.
        Badge(
            containerColor = CallinTheme.colors.primary,
            contentColor = if (isDarkTheme) CallinTheme.colors.navy else CallinTheme.colors.light,
        )
    }
}

@Composable
fun EmptyState(
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // Fixed 40dp vertical padding, plus centred alignment on both texts, places the message in the
    // middle of the width, set apart from surrounding content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = 40.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.bodyBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = description,
            modifier = Modifier.padding(
                top = CallinTheme.dimensions.paddingMini
            ),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.small,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun TermsOfService(
    modifier: Modifier = Modifier
) {
    // The context is captured in composition for the click handler, as in CopyLabel.
    val context = LocalContext.current
    val termsText = stringResource(R.string.terms_of_service)
    // The underline marks the text as a link. Tapping anywhere on it opens the terms URL constant
    // through openInAppBrowser.
    Text(
        text = termsText,
        modifier = modifier.clickable {
            context.openInAppBrowser(RUMBLE_TERMS_URL)
        },
        color = CallinTheme.colors.ocean,
        textDecoration = TextDecoration.Underline,
        style = CallinTheme.typography.nano
    )
}
