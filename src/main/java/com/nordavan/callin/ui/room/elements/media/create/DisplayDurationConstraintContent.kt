/*
 * Lays out a duration field and a tappable metric chip inside a ConstraintLayout that the caller
 * owns. The field stretches to fill whatever width the chip leaves free. The caller keeps the
 * field's text and gets each edit back through onDisplayDurationChange. The chip never picks a
 * metric itself. It only flips the shared showDisplayMetricOptions flag, so whatever reads that
 * flag decides when the options appear.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.textfield.TextFieldDefaultsInternal
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Utility

/**
 * Content of the display duration constraint layout: a numeric text field followed by
 * a clickable item showing the selected metric, which toggles the metric options.
 */
@Composable
internal fun DisplayDurationConstraintContent(
    scope: ConstraintLayoutScope,
    darkTheme: Boolean,
    displayDuration: TextFieldValue,
    onDisplayDurationChange: (TextFieldValue) -> Unit,
    showDisplayMetricOptions: MutableState<Boolean>,
    displayDurationMetric: Utility.DisplayDurationMetric,
) = with(scope) {
    val (displayDurationTextField, displayDurationItem) = createRefs()
    val itemPadding = CallinTheme.dimensions.paddingSmall
    // One theme-dependent color fills both the field's unfocused container and the chip
    // background, so the two read as one control.
    val backgroundColor = if (darkTheme) CallinTheme.colors.navy else CallinTheme.colors.sky

    val placeholder = stringResource(R.string.display_duration_hint)
    val colors = TextFieldDefaultsInternal.textFieldColorsInternal(
        unfocusedContainerColor = backgroundColor,
    )
    // KeyboardType.Number only asks for a numeric keyboard. Edits still reach
    // onDisplayDurationChange unaltered, so the caller must parse or check the text.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
    )
    TextField(
        modifier = Modifier.constrainAs(ref = displayDurationTextField) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            // The field ends at the chip's start plus a small gap. Because its width uses
            // fillToConstraints, it takes all the space the chip leaves free.
            end.linkTo(displayDurationItem.start, margin = itemPadding)
            width = Dimension.fillToConstraints
        },
        value = displayDuration,
        onValueChange = { onDisplayDurationChange(it) },
        placeholderText = placeholder,
        textFieldColors = colors,
        keyboardOptions = keyboardOptions,
    )
    val backgroundShape = CallinTheme.shapes.large
    // Keying on the state holder rebuilds the lambda only when the caller passes a different
    // MutableState. The lambda reads the value at click time, so each tap flips whatever the value
    // currently is.
    val itemClick = remember(showDisplayMetricOptions) {
        { showDisplayMetricOptions.value = !showDisplayMetricOptions.value }
    }
    Row(
        modifier = Modifier
            .constrainAs(ref = displayDurationItem) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The chip has no start link, so it keeps its natural width against the end edge.
                end.linkTo(parent.end)
            }
            .clip(shape = backgroundShape)
            .background(color = backgroundColor)
            .clickable(onClick = itemClick)
            .padding(all = CallinTheme.dimensions.paddingDefault),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label comes from the enum constant's name, not a string resource. A constant named
        // MINUTES would show as "Minutes".
        Text(
            text = displayDurationMetric
                .name
                .lowercase()
                .replaceFirstChar(Char::uppercase),
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.mini,
        )
        IconWithResource(
            R.drawable.ic_down,
            Modifier.size(16.dp),
            tint = CallinTheme.colors.ocean,
        )
    }
}
