package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.PopUp
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.compose.common.toggle.ToggleRow
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.capitalize
import com.nordavan.callin.util.toHorizontalAlignmentName
import com.nordavan.callin.util.toVerticalAlignmentName

/**
 * Row of tiles for choosing vertical placement. The highlight comes only from verticalAlignment,
 * so nothing changes on screen until the caller feeds the new value back.
 */
@Composable
fun VerticalAlignmentLayout(
    verticalAlignment: Utility.CanvasAlignment,
    onSelectionChange: (Utility.CanvasAlignment) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingSmall),
            text = stringResource(id = R.string.position),
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.miniBold,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        ) {
            // One selector per enum constant, in declaration order and sharing the width equally
            // through weight(1f). A new constant adds a tile here and needs its own branch in the
            // exhaustive when below, or the file will not compile.
            for (alignment in Utility.CanvasAlignment.values()) {
                VerticalAlignmentSelector(
                    selected = alignment == verticalAlignment,
                    onClick = { onSelectionChange.invoke(it) },
                    verticalAlignment = alignment,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .height(94.dp)
                )
            }
        }
    }
}

@Composable
private fun VerticalAlignmentSelector(
    selected: Boolean,
    onClick: (Utility.CanvasAlignment) -> Unit,
    verticalAlignment: Utility.CanvasAlignment,
    modifier: Modifier = Modifier,
) {
    val isDarkModeOn = isSystemInDarkTheme()
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = if (selected) {
                        // The selected state decides the border colour before the theme does; only
                        // unselected tiles change with dark mode.
                        CallinTheme.colors.primary
                    } else if (isDarkModeOn) {
                        CallinTheme.colors.indigo
                    } else {
                        CallinTheme.colors.sky
                    }
                ),
                shape = CallinTheme.shapes.medium
            )
            .clickable { onClick.invoke(verticalAlignment) }
            .padding(CallinTheme.dimensions.paddingSmall)
    ) {
        Box(
            modifier = Modifier
                .weight(1f, true)
                .clip(CallinTheme.shapes.small)
                .background(
                    if (isDarkModeOn) {
                        CallinTheme.colors.indigo
                    } else {
                        CallinTheme.colors.cloud
                    }
                )
                .padding(CallinTheme.dimensions.paddingMini),
            contentAlignment = when (verticalAlignment) {
                // For vertical placement START is drawn at the top and END at the bottom; this
                // does not depend on layout direction.
                Utility.CanvasAlignment.START -> {
                    Alignment.TopCenter
                }

                Utility.CanvasAlignment.CENTER -> {
                    Alignment.Center
                }

                Utility.CanvasAlignment.END -> {
                    Alignment.BottomCenter
                }
            }
        ) {
            // A 10dp full-width bar that the parent's contentAlignment moves to show the chosen
            // vertical position.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .border(
                        1.dp,
                        CallinTheme.colors.ocean,
                        CallinTheme.shapes.small
                    ),
            )
        }
        // Selected tiles use a bold label in onBackground, and the rest use a regular label in
        // ocean.
        Text(
            text = verticalAlignment.toVerticalAlignmentName(context),
            color = if (selected) {
                CallinTheme.colors.onBackground
            } else {
                CallinTheme.colors.ocean
            },
            style = if (selected) {
                CallinTheme.typography.tinyBold
            } else {
                CallinTheme.typography.tiny
            },
        )
    }
}

/**
 * Row of tiles for choosing horizontal placement. Selection is held by the caller, as in the
 * vertical layout.
 */
@Composable
internal fun HorizontalAlignmentLayout(
    horizontalAlignment: Utility.CanvasAlignment,
    onSelectionChange: (Utility.CanvasAlignment) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingSmall),
            text = stringResource(id = R.string.alignment),
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.miniBold,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        ) {
            // Same scheme as the vertical row: one equal-width tile per constant, in declaration
            // order.
            for (alignment in Utility.CanvasAlignment.values()) {
                HorizontalAlignmentSelector(
                    selected = alignment == horizontalAlignment,
                    onClick = { onSelectionChange.invoke(it) },
                    horizontalAlignment = alignment,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .height(94.dp)
                )
            }
        }
    }
}

@Composable
private fun HorizontalAlignmentSelector(
    selected: Boolean,
    onClick: (Utility.CanvasAlignment) -> Unit,
    horizontalAlignment: Utility.CanvasAlignment,
    modifier: Modifier = Modifier,
) {
    val isDarkModeOn = isSystemInDarkTheme()
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = if (selected) {
                        CallinTheme.colors.primary
                    } else if (isDarkModeOn) {
                        CallinTheme.colors.indigo
                    } else {
                        CallinTheme.colors.sky
                    }
                ),
                shape = CallinTheme.shapes.medium
            )
            .clickable { onClick.invoke(horizontalAlignment) }
            .padding(CallinTheme.dimensions.paddingSmall)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .clip(CallinTheme.shapes.small)
                .background(
                    if (isDarkModeOn) {
                        CallinTheme.colors.indigo
                    } else {
                        CallinTheme.colors.cloud
                    }
                )
                .padding(CallinTheme.dimensions.paddingMini),
            contentAlignment = when (horizontalAlignment) {
                // CenterStart and CenterEnd follow layout direction, so in a right-to-left layout
                // the START tile's bar sits on the right.
                Utility.CanvasAlignment.START -> {
                    Alignment.CenterStart
                }

                Utility.CanvasAlignment.CENTER -> {
                    Alignment.Center
                }

                Utility.CanvasAlignment.END -> {
                    Alignment.CenterEnd
                }
            }
        ) {
            // A 4dp full-height bar that the parent's contentAlignment moves to show the chosen
            // horizontal position.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(4.dp)
                    .background(
                        CallinTheme.colors.ocean,
                        CallinTheme.shapes.curved,
                    )
            )
        }
        Text(
            text = horizontalAlignment.toHorizontalAlignmentName(context),
            color = if (selected) {
                CallinTheme.colors.onBackground
            } else {
                CallinTheme.colors.ocean
            },
            style = if (selected) {
                CallinTheme.typography.tinyBold
            } else {
                CallinTheme.typography.tiny
            },
        )
    }
}

/**
 * Section with the "disappearing" toggle. The duration input and metric picker are shown only
 * while that toggle is on.
 */
@Composable
fun DisplayDurationLayout(
    disappearingTextDescription: String,
    disappearing: Boolean,
    displayDurationMetric: Utility.DisplayDurationMetric,
    displayDuration: TextFieldValue,
    onDisappearingChange: (Boolean) -> Unit,
    onDisplayDurationMetricChange: (Utility.DisplayDurationMetric) -> Unit,
    onDisplayDurationChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isDarkModeOn = isSystemInDarkTheme()
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(
                if (isSystemInDarkTheme()) {
                    CallinTheme.colors.indigo
                } else {
                    CallinTheme.colors.cloud
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Stateless. The toggle, duration text and metric all belong to the caller, and only the
        // popup's visibility is held here.
        ToggleRow(
            title = stringResource(id = R.string.disappearing),
            checked = disappearing,
            textDescription = disappearingTextDescription,
            onCheckedChange = { onDisappearingChange.invoke(it) },
        )
        // The remembered popup flag lives inside the animated content. Once the exit animation
        // finishes and the content leaves composition, the flag is dropped, so turning
        // "disappearing" back on always starts with the popup closed.
        AnimatedVisibility(visible = disappearing) {
            var showDurationMetricPopUp by remember {
                mutableStateOf(false)
            }
            Column(
                modifier = Modifier
                    .padding(
                        vertical = CallinTheme.dimensions.paddingMedium,
                        horizontal = CallinTheme.dimensions.paddingDefault,
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingSmall),
                    style = CallinTheme.typography.smallBold,
                    text = stringResource(id = R.string.display_duration),
                    color = CallinTheme.colors.onSurface,
                )
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    displayDurationConstraints(
                        isDarkModeOn,
                        displayDuration,
                        onDisplayDurationChange,
                        showDurationMetricPopUp,
                        displayDurationMetric,
                    ) {
                        // Tapping the control a second time closes an open popup.
                        showDurationMetricPopUp = !showDurationMetricPopUp
                    }
                }

                if (showDurationMetricPopUp) {
                    // IntOffset is in whole pixels, so shifting up by 200 moves the popup a
                    // different visual distance on each screen density.
                    DisplayDurationMetricPopUp(
                        onDismissRequest = { showDurationMetricPopUp = false },
                        offset = IntOffset(0, -200),
                        checkedItem = displayDurationMetric,
                        onCheckChange = {
                            onDisplayDurationMetricChange.invoke(it)
                            showDurationMetricPopUp = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Drop-down listing every DisplayDurationMetric with a check mark on checkedItem. Closing it is
 * left to the caller.
 */
@Composable
fun DisplayDurationMetricPopUp(
    onDismissRequest: () -> Unit,
    offset: IntOffset,
    checkedItem: Utility.DisplayDurationMetric,
    onCheckChange: (metric: Utility.DisplayDurationMetric) -> Unit,
) {
    PopUp(
        alignment = Alignment.TopEnd,
        onDismissRequest = onDismissRequest,
        offset = offset,
        width = 110.dp,
    ) {
        val metrics = Utility.DisplayDurationMetric.values()
        // Every item gets a separator except the last; with three metrics, the items at positions
        // 0 and 1 get one.
        metrics.forEachIndexed { position, metric ->
            PopupItem(
                title = metric.name.capitalize(),
                onClick = {
                    onCheckChange.invoke(metric)
                },
                shouldShowSeparator = position != metrics.size - 1,
                true,
                isChecked = metric == checkedItem
            )
        }
    }
}
