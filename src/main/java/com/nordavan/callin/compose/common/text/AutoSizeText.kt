/*
 * Lays the text out on one line, and each overflowing layout triggers a smaller style and another
 * layout pass.
 */
package com.nordavan.callin.compose.common.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isSpecified

/**
 * One line of text that shrinks its font, 10% a step, until it fits the width it is given. It is
 * drawn only once it fits, so the oversized steps never show.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    // Keying on text and style restarts from the full size whenever either changes.
    var textStyle by remember(text, style) { mutableStateOf(style) }
    // Hides the text until a layout pass fits, so the larger attempts are never drawn.
    var readyToDraw by remember(text, style) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        style = textStyle,
        maxLines = 1,
        softWrap = false,
        onTextLayout = { result ->
            if (result.didOverflowWidth && textStyle.fontSize.isSpecified && textStyle.fontSize.value > 1f) {
                // Example: 20sp gives 18sp, then 16.2sp, then 14.58sp. The line height shrinks
                // with it when it is set.
                textStyle = textStyle.copy(
                    fontSize = textStyle.fontSize * 0.9f,
                    lineHeight = if (textStyle.lineHeight.isSpecified) textStyle.lineHeight * 0.9f else textStyle.lineHeight
                )
            } else {
                // This branch is also reached when the size is unspecified or at most 1sp, so the
                // text can be drawn while it still overflows.
                readyToDraw = true
            }
        }
    )
}
