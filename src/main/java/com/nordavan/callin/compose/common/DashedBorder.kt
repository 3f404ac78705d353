/*
 * Draws a dashed outline over an element's content, following any shape.
 */
package com.nordavan.callin.compose.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A border of dashes, on and off long, drawn over the content along the shape's outline.
 */
fun Modifier.dashedBorder(
    stroke: BorderStroke,
    shape: Shape,
    on: Dp = 4.dp,
    off: Dp = 4.dp,
) = drawWithCache {
    // Built inside drawWithCache, so the path and stroke are rebuilt only when the size or read
    // state changes, not on every frame.
    val outline = Path().apply { addOutline(shape.createOutline(size, layoutDirection, this@drawWithCache)) }
    // Dash lengths go in as pixels; with the defaults at density 2, dashes and gaps are each 8 px.
    val dashes = Stroke(
        width = stroke.width.toPx(),
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(on.toPx(), off.toPx()))
    )
    onDrawWithContent {
        drawContent()
        drawPath(path = outline, brush = stroke.brush, style = dashes)
    }
}
