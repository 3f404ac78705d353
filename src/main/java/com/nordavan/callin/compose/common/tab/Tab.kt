/*
 * Compose tab pieces in two styles. TabItem and TabPrimaryItem wrap the Material3 Tab, which
 * switches the content color between the selected and unselected colors passed to it. CustomTabRow
 * and CustomTabItem build a pill-style segmented control by hand: the row reports a one-row
 * collection of tabCount columns to accessibility, and each item reports its own column index.
 * None of these keep selection state, so the caller decides which item is selected and must keep
 * tabCount in line with the items it places in the row.
 */
package com.nordavan.callin.compose.common.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Represents a tab component with customizable text or icon.
 *
 * @param text The text to display in the tab. If null, the icon will be displayed.
 * @param icon The drawable resource ID for the icon to display if text is null.
 * @param selected Whether the tab is currently selected.
 * @param onClick The callback to invoke when the tab is clicked.
 * @param modifier Modifier for styling and layout.
 * @param contentDescription The content description for accessibility.
 */
@Composable
fun TabItem(
    text: String?,
    icon: Int?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Dark mode comes from the device setting, so the background and selected content colors
    // follow the system theme.
    val isDarkTheme = isSystemInDarkTheme()
    val backgroundColor =
        if (isDarkTheme) CallinTheme.colors.midnight else CallinTheme.colors.cloud
    val contentColor =
        if (isDarkTheme) CallinTheme.colors.light else CallinTheme.colors.navy
    // Unselected tabs use the same color in both light and dark mode.
    val unselectedContentColor = CallinTheme.colors.ocean
    Tab(
        modifier =
            modifier
                .heightIn(min = 40.dp)
                .background(backgroundColor),
        selected = selected,
        onClick = onClick,
        selectedContentColor = contentColor,
        unselectedContentColor = unselectedContentColor,
    ) {
        // Text takes priority over the icon. When both are null the tab draws no content but stays
        // clickable.
        if (text != null) {
            Text(
                modifier =
                    Modifier.semantics {
                        // Without an explicit description, the visible text is used, so the label
                        // is still announced.
                        this.contentDescription = contentDescription ?: text
                    },
                text = text,
                style = CallinTheme.typography.miniBold,
            )
        } else if (icon != null) {
            // Tab provides LocalContentColor from its selected or unselected color, so the icon
            // tint follows selection just as text does.
            IconWithResource(
                icon = icon,
                modifier = Modifier.size(24.dp),
                contentDescription = contentDescription,
                tint = LocalContentColor.current,
            )
        }
    }
}

/**
 * Taller tab variant with a caller-chosen text style and background. Its selected color is
 * onBackground in both themes, unlike TabItem.
 */
@Composable
fun TabPrimaryItem(
    text: String,
    style: TextStyle,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = CallinTheme.colors.background,
    badge: (@Composable () -> Unit)? = null,
) {
    val contentColor = CallinTheme.colors.onBackground
    val unselectedContentColor = CallinTheme.colors.ocean
    Tab(
        modifier =
            modifier
                .heightIn(min = 48.dp)
                .background(backgroundColor),
        selected = selected,
        onClick = onClick,
        selectedContentColor = contentColor,
        unselectedContentColor = unselectedContentColor,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                style = style,
                modifier = Modifier.padding(CallinTheme.dimensions.paddingMedium),
            )
            // The badge follows the text, separated by paddingSmall. A null badge adds nothing to
            // the row.
            badge?.invoke()
        }
    }
}

/**
 * Rounded container for CustomTabItem children, which SpaceAround spreads evenly across the row.
 */
@Composable
fun CustomTabRow(
    tabCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    val backgroundColor =
        if (isSystemInDarkTheme()) CallinTheme.colors.midnight else CallinTheme.colors.sky
    Row(
        modifier =
            modifier
                .clip(CallinTheme.shapes.medium)
                .background(backgroundColor)
                .semantics {
                    // Assistive services read this as a single row with tabCount columns. For
                    // example, three CustomTabItem children need tabCount 3.
                    collectionInfo =
                        CollectionInfo(
                            rowCount = 1,
                            columnCount = tabCount,
                        )
                },
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * One segment of CustomTabRow. The whole item is a selectable Text with the Tab role, so a tap
 * calls onClick and leaves the selected state to the caller.
 */
@Composable
fun CustomTabItem(
    text: String,
    index: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unselected items are transparent, so the row background shows through. Only the selected
    // item gets a filled pill.
    val backgroundColor =
        if (selected) {
            if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.light
        } else {
            Color.Transparent
        }

    // Modifier order matters here. The outer paddingNano leaves a gap outside the pill. The clip
    // comes before background and selectable, so both the fill and the touch feedback are rounded.
    // The inner padding comes after selectable, so the padded area around the text is also
    // clickable.
    Text(
        text = text,
        color = if (selected) CallinTheme.colors.onSurface else CallinTheme.colors.ocean,
        style = CallinTheme.typography.nanoBold,
        textAlign = TextAlign.Center,
        modifier =
            modifier
                .padding(CallinTheme.dimensions.paddingNano)
                .clip(CallinTheme.shapes.medium)
                .background(backgroundColor)
                .selectable(
                    selected = selected,
                    onClick = onClick,
                    role = Role.Tab,
                ).padding(
                    horizontal = CallinTheme.dimensions.paddingMedium,
                    vertical = CallinTheme.dimensions.paddingSmall,
                ).semantics {
                    // columnIndex comes straight from the caller's index, which should match the
                    // item's position among the row's children.
                    collectionItemInfo =
                        CollectionItemInfo(
                            rowIndex = 1,
                            columnIndex = index,
                            rowSpan = 1,
                            columnSpan = 1,
                        )
                },
    )
}
