/*
 * Renders text clamped to a set number of lines. When the text overflows, its ending is replaced
 * with a tappable expand link and arrow icon, and the expanded view shows a collapse link instead.
 * Each layout reported by Text is stored in state, and an effect keyed on that layout rebuilds the
 * annotated string for the current mode. A tap detector maps the tap position to a character
 * offset in that layout and toggles the mode only when the tap lands on the span tagged
 * expand_tag.
 */
package com.nordavan.callin.compose.common.text

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    maxLinesInCollapsedState: Int = 3,
    textStyle: TextStyle = CallinTheme.typography.small,
    expandTextColor: Color = CallinTheme.colors.onBackground,
    collapseTextColor: Color = CallinTheme.colors.onBackground,
    expandText: String = stringResource(R.string.more),
    collapseText: String = stringResource(R.string.less),
) {
    var isExpanded by remember { mutableStateOf(false) }
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Becomes true once the collapsed string with the expand link has been built; taps are ignored
    // until then.
    var isExpandable by remember { mutableStateOf(false) }
    // Keyed on text, so new text starts again from the plain string; the effect below later swaps
    // in the annotated versions.
    var textWithMoreLess by remember(text) {
        mutableStateOf(
            buildAnnotatedString {
                append(text)
            }
        )
    }
    val iconSize = textStyle.fontSize
    // The ids must match the appendInlineContent calls below. Each icon fills a square placeholder
    // one font size wide, centred on the text line.
    val inlineComposableMap = mapOf(
        "expandIcon" to InlineTextContent(
            Placeholder(
                width = iconSize,
                height = iconSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            IconWithResource(
                icon = R.drawable.ic_arrow_down,
                tint = expandTextColor
            )
        },
        "collapseIcon" to InlineTextContent(
            Placeholder(
                width = iconSize,
                height = iconSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            IconWithResource(
                icon = R.drawable.ic_arrow_up,
                tint = collapseTextColor
            )
        }
    )

    // Reruns after each layout pass reported by onTextLayout, since the layout result is its only
    // key.
    LaunchedEffect(textLayoutResult) {
        // Nothing can be measured before the first layout.
        val layoutResult = textLayoutResult ?: return@LaunchedEffect

        val caustenBoldFont = FontFamily(Font(R.font.causten_bold))

        when {
            // The full text gets a trailing collapse link and arrow. The annotation spans both, so
            // a tap on either one collapses the text.
            isExpanded -> {
                textWithMoreLess = buildAnnotatedString {
                    append(text)
                    pushStringAnnotation(
                        tag = "expand_tag",
                        annotation = ""
                    )
                    withStyle(
                        style = SpanStyle(
                            color = collapseTextColor,
                            fontFamily = caustenBoldFont,
                        )
                    ) {
                        append(" $collapseText")
                    }
                    appendInlineContent("collapseIcon")
                    pop()
                }
            }

            // A collapsed layout without overflow leaves the string unchanged, so short text gets
            // no link.
            !isExpanded && layoutResult.hasVisualOverflow -> {
                // End offset of the last line that may be shown, used as the cut point for the
                // collapsed text.
                val lineIndex = layoutResult.getLineEnd(maxLinesInCollapsedState - 1)
                val more = "...  $expandText"
                // Suppose the third line ends at offset 120 and expandText is "more". Then more is
                // 9 characters long, so 111 characters are kept before trimming. This frees room
                // on the last line for the ellipsis and the link.
                val collapsedText = text.substring(startIndex = 0, endIndex = lineIndex)
                    .dropLast(more.length)
                    // Trailing spaces and dots are dropped so that "...  " follows the last word directly
                    .dropLastWhile { it == ' ' || it == '.' }

                textWithMoreLess = buildAnnotatedString {
                    append(collapsedText)
                    // The annotation covers the ellipsis, the link and the icon, so a tap on any
                    // of them expands the text.
                    pushStringAnnotation(
                        tag = "expand_tag",
                        annotation = ""
                    )
                    append("...  ")
                    withStyle(
                        style = SpanStyle(
                            color = expandTextColor,
                            fontFamily = caustenBoldFont
                        )
                    ) {
                        append(expandText)
                    }
                    appendInlineContent("expandIcon")
                    pop()
                }

                isExpandable = true
            }
        }
    }
    // ClickableText takes no inline content, so the tap is read from the layout here.
    Text(
        text = textWithMoreLess,
        modifier = modifier
            .animateContentSize()
            .pointerInput(isExpandable, textWithMoreLess) {
                // Restarted whenever isExpandable or the string changes, since those are its keys.
                detectTapGestures { position ->
                    val offset = textLayoutResult?.getOffsetForPosition(position)
                        ?: return@detectTapGestures
                    if (isExpandable) {
                        // Only a tap whose offset falls inside the expand_tag span counts; other
                        // taps on the text do nothing.
                        textWithMoreLess.getStringAnnotations("expand_tag", offset, offset).firstOrNull()
                            ?.let {
                                // Toggling changes maxLines, which triggers a new layout. That
                                // reruns the effect above, which builds the string for the new
                                // mode.
                                isExpanded = !isExpanded
                            }
                    }
                }
            },
        inlineContent = inlineComposableMap,
        style = textStyle,
        maxLines = if (isExpanded) Int.MAX_VALUE else maxLinesInCollapsedState,
        onTextLayout = {
            textLayoutResult = it
        }
    )
}
