package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.Utility

// Canvas selector row, which scrolls to the selected canvas and lays out one selector per canvas layout.
@Composable
fun LiveRoomCanvasSelector(
    canvasLayout: CanvasLayout,
    renderedCanvasLayout: CanvasLayout,
    userType: Utility.UserType,
    onCanvasSelection: (CanvasLayout) -> Unit,
) {
    // -1f means no scroll target is pending; any other value is the root x of the selected
    // selector.
    var selectedCanvasPosition by remember {
        mutableStateOf(-1f)
    }
    val canvasScrollState = rememberScrollState()

    // Runs whenever the selected layout changes and scrolls only if a position has been recorded.
    // It then clears the position so a stale x is never reused.
    LaunchedEffect(canvasLayout) {
        if (selectedCanvasPosition != -1f) {
            canvasScrollState.animateScrollTo(
                value = selectedCanvasPosition.toInt(),
            )
            selectedCanvasPosition = -1f
        }
    }

    Row(
        modifier = Modifier
            .padding(
                vertical = CallinTheme.dimensions.paddingDefault,
            )
            .fillMaxWidth()
            .horizontalScroll(
                state = canvasScrollState,
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The index comes from the full enum order, so UNKNOWN__ still takes an index even though
        // it gets no selector.
        enumValues<CanvasLayout>().forEachIndexed { index, value ->
            if (value != CanvasLayout.UNKNOWN__) {
                val selectedCanvas = canvasLayout == value
                val isMod = userType.isHostOrModerator()
                // Hosts and moderators can pick any layout. Other users can only click the
                // rendered or the selected one.
                val clickable = renderedCanvasLayout == value || canvasLayout == value || isMod

                var itemModifier: Modifier = Modifier
                if (canvasLayout == value) {
                    // Only the selected selector reports its position, so the value kept is always
                    // that of the current selection.
                    itemModifier = itemModifier.onGloballyPositioned { pos ->
                        selectedCanvasPosition = pos.positionInRoot().x
                    }
                }
                // The extra padding on indexes 0 and 4 is added to the item itself, on top of the
                // row spacing.
                when (index) {
                    0 -> {
                        // Pad left
                        itemModifier = itemModifier.padding(
                            start = CallinTheme.dimensions.paddingLarge,
                        )
                    }
                    4 -> {
                        // Pad right
                        itemModifier = itemModifier.padding(
                            end = CallinTheme.dimensions.paddingLarge,
                        )
                    }
                }

                CanvasSelector(
                    selectedCanvas,
                    onCanvasSelection,
                    value,
                    renderedCanvasLayout,
                    isMod,
                    clickable,
                    itemModifier,
                )
            }
        }
    }
}
