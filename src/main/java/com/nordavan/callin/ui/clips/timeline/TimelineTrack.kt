/*
 * Draws a clip trimming track on a Compose Canvas from the start, end and play positions in
 * TimelineState, each multiplied by the canvas width to get an x coordinate. The areas outside the
 * selection are dimmed. Each boundary gets a handle rounded on its outer side, with a short slot
 * erased through its middle. Thin bars along the top and bottom join the two handles, and an
 * optional vertical line marks the play position.
 */
package com.nordavan.callin.ui.clips.timeline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.dpToPx

@Composable
fun TimelineTrack(
    state: TimelineState,
    showPlayPositionMarker: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val isDarkTheme = isSystemInDarkTheme()
    val selectedSectionBgColor = CallinTheme.colors.primary
    val restSectionBgColor = CallinTheme.colors.navy.copy(0.5f)
    // Despite its name, handleColor is used only for the play-position marker, and it flips with
    // the system theme.
    val handleColor = if (isDarkTheme) CallinTheme.colors.light else CallinTheme.colors.midnight
    val restOfTimelineColor = if (isDarkTheme) CallinTheme.colors.midnight else CallinTheme.colors.light
    // rectEdgeInset serves only as the stroke width of the slots erased through the handles.
    val rectEdgeInset = context.dpToPx(4).toFloat()
    val handleWidth = context.dpToPx(24).toFloat()
    val cornerRadius = context.dpToPx(16).toFloat()
    val progressBorderWidth = context.dpToPx(4).toFloat()
    val indicatorStrokeWidth = context.dpToPx(4).toFloat()

    Canvas(modifier = modifier.fillMaxSize()) {
        // Only the width is scaled, so the height stays the full canvas height. For example, start
        // 0.25 and end 0.75 on a 400px canvas give a 200px-wide selection.
        val selectedSectionLength = size.copy(width = (state.endPosition - state.startPosition) * size.width)
        val startHandleX = state.startPosition * size.width
        val endHandleX = state.endPosition * size.width

        // Dims the part of the track left of the selection, from x = 0 up to the start boundary.
        drawRect(
            color = restSectionBgColor,
            topLeft = Offset.Zero,
            size = size.copy(width = state.startPosition * size.width)
        )

        // Dims the part right of the selection, from the end boundary to the right edge.
        drawRect(
            color = restSectionBgColor,
            topLeft = Offset(
                endHandleX,
                0f
            ),
            size = size.copy(width = size.width - endHandleX)
        )

        val startHandleRectSize =
            size.copy(width = handleWidth)
        // The handle is centred on the boundary, so half of it lies outside the selection. With
        // startPosition 0, its left half falls beyond the canvas's left edge.
        val startHandleRectTopLeft = Offset(startHandleX - handleWidth / 2, 0f)

        val startHandlePath = Path()
        startHandlePath.addRoundRect(
            RoundRect(
                Rect(
                    offset = startHandleRectTopLeft,
                    size = startHandleRectSize
                ), topLeft = CornerRadius(cornerRadius), bottomLeft = CornerRadius(cornerRadius)
            )
        )

        drawPath(path = startHandlePath, color = selectedSectionBgColor)

        // BlendMode.Clear erases the pixels under the stroke instead of painting the colour,
        // cutting a slot from 30% to 70% of the height. It must come after the handle path, or the
        // handle would be drawn over the slot.
        drawLine(
            color = restOfTimelineColor,
            start = Offset(startHandleX, size.height * 0.3f),
            end = Offset(startHandleX, size.height * 0.7f),
            strokeWidth = rectEdgeInset,
            cap = StrokeCap.Round,
            blendMode = BlendMode.Clear
        )

        val endHandleRectSize = size.copy(width = handleWidth)
        val endHandleRectTopLeft = Offset(endHandleX - handleWidth / 2, 0f)

        val endHandlePath = Path()

        endHandlePath.addRoundRect(
            RoundRect(
                Rect(
                    offset = endHandleRectTopLeft,
                    size = endHandleRectSize
                ), topRight = CornerRadius(cornerRadius), bottomRight = CornerRadius(cornerRadius)
            )
        )

        // The end handle is drawn and slotted in the same way as the start handle, but rounded on
        // its right side.
        drawPath(path = endHandlePath, color = selectedSectionBgColor)

        drawLine(
            color = restOfTimelineColor,
            start = Offset(endHandleX, size.height * 0.3f),
            end = Offset(endHandleX, size.height * 0.7f),
            strokeWidth = rectEdgeInset,
            cap = StrokeCap.Round,
            blendMode = BlendMode.Clear
        )

        // This thin bar runs along the top from the start boundary to the end boundary, outlining
        // the selection together with the bottom bar.
        drawRoundRect(
            color = selectedSectionBgColor,
            topLeft = Offset(
                startHandleX, 0f
            ),
            size = selectedSectionLength.copy(height = progressBorderWidth),
            cornerRadius = CornerRadius(cornerRadius)
        )

        // The bar is offset by its own thickness so it sits flush with the bottom edge.
        drawRoundRect(
            color = selectedSectionBgColor,
            topLeft = Offset(
                startHandleX, size.height - progressBorderWidth
            ),
            size = selectedSectionLength.copy(height = progressBorderWidth),
            cornerRadius = CornerRadius(cornerRadius)
        )
        
        // The marker is drawn last so it lies on top of the handles and bars.
        if (showPlayPositionMarker) {
            drawLine(
                color = handleColor,
                start = Offset(state.playPosition * size.width, 0f),
                end = Offset(state.playPosition * size.width, size.height),
                strokeWidth = indicatorStrokeWidth
            )
        }
    }
}
