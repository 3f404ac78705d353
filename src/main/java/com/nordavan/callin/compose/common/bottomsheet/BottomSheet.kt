/*
 * Builds the Compose pieces that go inside a bottom sheet: one shared shell, plus ready-made
 * layouts and rows that fill it. BottomSheetLayout draws the rounded, coloured surface with an
 * optional drag handle and top bar, then places the caller's content and a trailing spacer. The
 * confirmation and error layouts each call that shell with the drag handle turned off and put a
 * scrollable column of title, description and buttons inside it. The shell's back and close icons
 * both call the same onDismissRequest, so dismissal goes through one callback. The selection,
 * action and rounded action rows take no part in the shell and are meant to be placed in a
 * layout's content.
 */
package com.nordavan.callin.compose.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.BackButton
import com.nordavan.callin.compose.common.CloseButton
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.checkbox.Checkbox
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Draws only the sheet's surface and header; dismissing the sheet is up to the caller, and
 * onDismissRequest is reached only through the back or close buttons. The content lambda runs in
 * the outer Column's ColumnScope, so callers can use align and weight inside it.
 */
@Composable
fun BottomSheetLayout(
    onDismissRequest: () -> Unit,
    showDragHandle: Boolean = true,
    title: String? = null,
    titleEndComposable: @Composable (RowScope.() -> Unit)? = null,
    showBackIcon: Boolean = false,
    showCloseIcon: Boolean = false,
    containerColor: Color = CallinTheme.colors.surface,
    topBarPadding: PaddingValues = PaddingValues(CallinTheme.dimensions.paddingLarge),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The system theme is read here only to pick the drag handle colour; it is a composable read,
    // so a theme change takes effect on recomposition.
    val isDarkTheme = isSystemInDarkTheme()
    // Clip comes before background so the fill is cut to the 16 dp top corners; with the order
    // reversed the colour would be drawn with square corners. The bottom corners are left square.
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .background(containerColor)
    ) {
        // The handle is a 48 by 6 dp pill, centred, indigo in dark theme and sky otherwise.
        // Padding is applied before size, so the top padding adds space above the pill instead of
        // shrinking it.
        if (showDragHandle) {
            Box(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingLarge)
                    .clip(CallinTheme.shapes.small)
                    .background(if (isDarkTheme) CallinTheme.colors.indigo else CallinTheme.colors.sky)
                    .size(48.dp, 6.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
        // The top bar is shown when at least one of title, back icon or close icon is requested.
        // titleEndComposable on its own does not open it, so passing only that lambda shows
        // nothing.
        if (title != null || showBackIcon || showCloseIcon) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(topBarPadding),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner row takes weight 1, so it fills the width left over and pushes the
                // close button to the far end of the bar.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showBackIcon) {
                        BackButton(onClick = onDismissRequest)
                    }
                    title?.let {
                        Text(
                            text = it,
                            color = CallinTheme.colors.onBackground,
                            style = CallinTheme.typography.titleBold
                        )
                    }
                    // Invoked with the inner row as receiver, so the caller's extra content
                    // follows the title with the same small spacing and vertical centring.
                    titleEndComposable?.invoke(this)
                }
                if (showCloseIcon) {
                    CloseButton(onClick = onDismissRequest)
                }
            }
        }
        // Every sheet built on this shell ends with a large spacer. The inner layouts below give
        // their columns no bottom padding and rely on this space instead.
        content()
        Spacer(Modifier.height(CallinTheme.dimensions.paddingLarge))
    }
}

/**
 * Confirmation sheet with two buttons side by side: negative on the left, positive on the right.
 * Description and labels default to the "can't undo", confirm and cancel string resources, which
 * are resolved during composition. No back or close icon is shown, so the two buttons and the
 * caller's own sheet handling are the only ways out.
 */
@Composable
fun ConfirmationBottomSheetLayout(
    onDismissRequest: () -> Unit,
    title: String,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
    description: String = stringResource(R.string.cant_undo_this_action),
    positiveButtonText: String = stringResource(R.string.confirm),
    negativeButtonText: String = stringResource(R.string.cancel)
) {
    BottomSheetLayout(
        onDismissRequest = onDismissRequest,
        showDragHandle = false
    ) {
        // The interop connection is placed before verticalScroll so this column's nested scroll
        // events are passed on to an enclosing Android View hierarchy. Long text then scrolls
        // inside the sheet instead of being cut off.
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .padding(
                    start = CallinTheme.dimensions.paddingDefault,
                    top = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingDefault
                )
        ) {
            Text(
                text = title,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.bodyBold,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            Text(
                text = description,
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.mini,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = CallinTheme.dimensions.paddingMini,
                        bottom = CallinTheme.dimensions.paddingDefault
                    ),
                textAlign = TextAlign.Center
            )
            // Spacing between the buttons is the default padding, and the row sits a large padding
            // below the description's own bottom padding.
            Row(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            ) {
                // Both buttons use weight 1 with fill true, so each gets exactly half of the width
                // left after the spacing, whatever the label lengths.
                Button(
                    text = negativeButtonText,
                    onClick = onNegativeButtonClick,
                    buttonType = ButtonType.TERTIARY,
                    buttonSize = ButtonSize.MEDIUM,
                    modifier = Modifier.weight(1f, true)
                )
                Button(
                    text = positiveButtonText,
                    onClick = onPositiveButtonClick,
                    buttonType = ButtonType.SPECIAL,
                    buttonSize = ButtonSize.MEDIUM,
                    modifier = Modifier.weight(1f, true)
                )
            }
        }
    }
}

/**
 * Same content as the two-button confirmation, but the buttons are stacked full width, positive
 * above negative, with 40 dp side and top padding. Button types and loading flags can be set. Only
 * the positive button has an enabled flag; the negative one is always enabled.
 */
@Composable
fun ConfirmationWithVerticalButtonsBottomSheetLayout(
    onDismissRequest: () -> Unit,
    title: String,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
    description: String = stringResource(R.string.cant_undo_this_action),
    positiveButtonText: String = stringResource(R.string.confirm),
    negativeButtonText: String = stringResource(R.string.cancel),
    enablePositiveButton: Boolean = true,
    positiveButtonType: ButtonType = ButtonType.SPECIAL,
    negativeButtonType: ButtonType = ButtonType.TERTIARY,
    positiveButtonLoading: Boolean = false,
    negativeButtonLoading: Boolean = false
) {
    BottomSheetLayout(
        onDismissRequest = onDismissRequest,
        showDragHandle = false
    ) {
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 40.dp,
                    top = 40.dp,
                    end = 40.dp
                )
        ) {
            Text(
                text = title,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.bodyBold,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            // The description here uses the small style and a large vertical padding, where the
            // side-by-side version uses the mini style with uneven padding.
            Text(
                text = description,
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.small,
                modifier = Modifier
                    .padding(vertical = CallinTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            // Each button carries its own top padding, so the gap above the positive button adds
            // to the description's bottom padding.
            Button(
                text = positiveButtonText,
                onClick = onPositiveButtonClick,
                enabled = enablePositiveButton,
                buttonType = positiveButtonType,
                buttonSize = ButtonSize.MEDIUM,
                loading = positiveButtonLoading,
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingDefault)
                    .fillMaxWidth()
            )
            Button(
                text = negativeButtonText,
                onClick = onNegativeButtonClick,
                buttonType = negativeButtonType,
                buttonSize = ButtonSize.MEDIUM,
                loading = negativeButtonLoading,
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingDefault)
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Error sheet: a large error icon, then the title and description, then optional primary and
 * secondary buttons, all centred horizontally. The button types are fixed here, unlike the
 * vertical confirmation. With showActionButtons false, only the icon and text remain, and nothing
 * in this layout calls any callback; the sheet can then only close by whatever the caller wires to
 * onDismissRequest outside it.
 */
@Composable
fun ErrorMessageBottomSheetLayout(
    onDismissRequest: () -> Unit,
    title: String,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
    description: String = stringResource(R.string.cant_undo_this_action),
    positiveButtonText: String = stringResource(R.string.confirm),
    negativeButtonText: String = stringResource(R.string.cancel),
    enablePositiveButton: Boolean = true,
    positiveButtonLoading: Boolean = false,
    negativeButtonLoading: Boolean = false,
    showActionButtons: Boolean = true
) {
    BottomSheetLayout(
        onDismissRequest = onDismissRequest,
        showDragHandle = false
    ) {
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 40.dp,
                    top = 40.dp,
                    end = 40.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 64 dp error icon inside a 128 dp button area. The background is the highlight
            // colour at 20% alpha, and the icon uses full highlight.
            IconButtonGeneric(
                icon = R.drawable.ic_error_fill,
                iconSize = 64.dp,
                buttonSize = 128.dp,
                backgroundTint = CallinTheme.colors.highlight.copy(alpha = 0.2f),
                iconTint = CallinTheme.colors.highlight,
            )
            // The top padding separates the title from the icon; the description's vertical
            // padding then spaces it from both the title and the buttons.
            Text(
                text = title,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.bodyBold,
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            Text(
                text = description,
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.small,
                modifier = Modifier
                    .padding(vertical = CallinTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            if (showActionButtons) {
                Button(
                    text = positiveButtonText,
                    onClick = onPositiveButtonClick,
                    enabled = enablePositiveButton,
                    buttonType = ButtonType.PRIMARY,
                    buttonSize = ButtonSize.MEDIUM,
                    loading = positiveButtonLoading,
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingDefault)
                        .fillMaxWidth()
                )
                // Only the negative button adds a small bottom padding, which sits above the
                // shell's trailing spacer.
                Button(
                    text = negativeButtonText,
                    onClick = onNegativeButtonClick,
                    buttonType = ButtonType.SECONDARY,
                    buttonSize = ButtonSize.MEDIUM,
                    loading = negativeButtonLoading,
                    modifier = Modifier
                        .padding(
                            top = CallinTheme.dimensions.paddingDefault,
                            bottom = CallinTheme.dimensions.paddingSmall
                        )
                        .fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Small bold ocean-coloured text, inset by the default padding at the sides and the small padding
 * above and below.
 */
@Composable
fun UserTypeLabel(text: String) {
    Text(
        text = text,
        style = CallinTheme.typography.smallBold,
        color = CallinTheme.colors.ocean,
        modifier = Modifier.padding(
            horizontal = CallinTheme.dimensions.paddingDefault,
            vertical = CallinTheme.dimensions.paddingSmall
        )
    )
}

/**
 * Stateless row: the checked state comes from selected, and changes are reported through
 * onSelectionChange, so the caller must store the new value for the checkbox to change. Only the
 * checkbox reacts to taps; the row and its text do not.
 */
@Composable
fun BottomSheetSelectionItem(
    selected: Boolean,
    onSelectionChange: (Boolean) -> Unit,
    label: String,
    description: String? = null,
    showDivider: Boolean = true
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(CallinTheme.dimensions.paddingDefault)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
        ) {
            // The text column takes weight 1, so it uses whatever width the checkbox leaves. Long
            // labels wrap instead of pushing the checkbox out of view.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    style = CallinTheme.typography.bodyBold,
                    color = CallinTheme.colors.onBackground
                )
                description?.let {
                    Text(
                        text = it,
                        color = CallinTheme.colors.ocean,
                        style = CallinTheme.typography.mini
                    )
                }
            }
            Checkbox(
                checked = selected,
                onCheckedChange = onSelectionChange
            )
        }
        // The divider is on by default here, unlike BottomSheetAction, where it is off unless
        // asked for.
        if (showDivider) {
            Separator()
        }
    }
}

/**
 * Tappable row with an optional leading icon, a label, an optional description and an optional
 * trailing tag. The icon is a drawable resource id passed to IconWithResource at 24 dp.
 */
@Composable
fun BottomSheetAction(
    label: String,
    icon: Int? = null,
    description: String? = null,
    tag: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    iconTint: Color = CallinTheme.colors.onBackground,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // clickable comes before padding, so the whole padded row, including the 40 dp side
        // insets, is the tap area. When disabled, the click is turned off and alpha 0.5 dims the
        // icon, text and tag together.
        Row(
            modifier = Modifier
                .clickable(enabled = enabled, onClick = onClick)
                .alpha(if (enabled) 1f else 0.5f)
                .padding(
                    horizontal = 40.dp,
                    vertical = CallinTheme.dimensions.paddingSmall
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
        ) {
            icon?.let {
                IconWithResource(
                    icon = it,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint
                )
            }
            // The text column takes weight 1, so the tag is pushed to the end of the row and keeps
            // its own width.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.bodyBold
                )
                description?.let {
                    Text(
                        text = it,
                        color = CallinTheme.colors.ocean,
                        style = CallinTheme.typography.mini
                    )
                }
            }
            // The tag is drawn after the weighted column, so it always sits at the row's trailing
            // edge and takes part in the row's default spacing.
            tag?.invoke()
        }
        if (showDivider) {
            // The separator uses the same 40 dp side inset as the row, so it lines up with the
            // row's content rather than spanning the full width.
            Separator(
                modifier = Modifier.padding(
                    horizontal = 40.dp,
                    vertical = CallinTheme.dimensions.paddingSmall
                )
            )
        }
    }
}

/**
 * Rounded action pill. iconTint's default is worked out from isWarning, so a warning action with
 * no tint given gets an onHighlight icon to match its text.
 */
@Composable
fun BottomSheetActionRounded(
    label: String,
    onClick: () -> Unit,
    icon: Int? = null,
    isWarning: Boolean = false,
    iconTint: Color = if (isWarning) CallinTheme.colors.onHighlight else CallinTheme.colors.onBackground
) {
    val isDarkTheme = isSystemInDarkTheme()
    // The modifier order matters. The outer vertical padding makes the gap between stacked pills.
    // Clip and background then shape the pill, clickable comes after clip so the ripple stays
    // inside the rounded shape, and the last padding sets the content inset.
    Row(
        modifier = Modifier
            .padding(vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth()
            .clip(CallinTheme.shapes.medium)
            .background(
                when {
                    // Warning takes priority over the theme: isWarning true in dark theme gives
                    // highlight, not indigo. Without a warning, dark theme uses indigo and light
                    // theme uses cloud.
                    isWarning -> CallinTheme.colors.highlight
                    isDarkTheme -> CallinTheme.colors.indigo
                    else -> CallinTheme.colors.cloud
                }
            )
            .clickable(onClick = onClick)
            .padding(
                horizontal = CallinTheme.dimensions.paddingDefault,
                vertical = CallinTheme.dimensions.paddingMedium
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let {
            IconWithResource(
                icon = it,
                modifier = Modifier.size(20.dp),
                tint = iconTint
            )
        }
        // The text colour follows isWarning directly, not iconTint, so a custom iconTint changes
        // only the icon.
        Text(
            text = label,
            color = if (isWarning) CallinTheme.colors.onHighlight else CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold
        )
    }
}
