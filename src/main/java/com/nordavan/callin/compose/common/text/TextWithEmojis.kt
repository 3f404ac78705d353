/*
 * Renders a string as Compose text in which each occurrence of an emote name is replaced by an
 * inline image loaded from that emote's file. The text is first scanned into plain substrings
 * alternating with matched emote items. Those parts then build an annotated string with
 * inline-content markers, and a map keyed by emote name supplies a font-sized placeholder that
 * draws the image. An optional prefix is put in front before everything goes to Text.
 */
package com.nordavan.callin.compose.common.text

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.fragment.EmotePairItem

@Composable
fun TextWithEmojis(
    text: String,
    emotes: List<EmotePairItem>,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    prefix: AnnotatedString? = null
) {
    // build a list composed of text substrings interlaced with emote items
    val parts = mutableListOf<Any>()
    // The search start moves past each matched name, so no occurrence is matched twice and the
    // loop always ends.
    var rangeStart = 0
    while (rangeStart < text.length) {
        // find next closest emote, if any, and add the previous text substring to the list
        var indexFound = text.length
        var emoteFound: EmotePairItem? = null

        // The earliest match wins, and on a tie the emote listed first is kept. For example, with
        // text "hi Kappa" and one emote "Kappa", the parts are "hi " and the emote, and rangeStart
        // then reaches 8, the text length.
        for (emote in emotes) {
            val index = text.indexOf(emote.name, rangeStart)
            if (index != -1 && index < indexFound) {
                indexFound = index
                emoteFound = emote
            }
        }
        if (emoteFound == null) {
            // no more emotes
            parts.add(text.substring(rangeStart))
            break
        }
        // This substring is empty when an emote starts right at rangeStart, and appending it adds
        // nothing.
        parts.add(text.substring(rangeStart, indexFound))
        parts.add(emoteFound)
        rangeStart = indexFound + emoteFound.name.length
    }
    
    // build the annotated string
    val annotatedString = buildAnnotatedString {
        parts.forEach { part ->
            when (part) {
                is String -> {
                    append(part)
                }
                is EmotePairItem -> {
                    // The emote name is the inline-content id, so it must equal the key used in
                    // inlineContentMap below.
                    appendInlineContent(part.name)
                }
            }
        }
    }

    // map inline content
    val inlineContentMap = mutableMapOf<String, InlineTextContent>().apply {
        parts
            .filterIsInstance<EmotePairItem>()
            .forEach {
                val emote = it
                // Repeated emotes overwrite the same key, so each distinct name gets one entry.
                this[emote.name] = InlineTextContent(
                    Placeholder(
                        width = style.fontSize,
                        height = style.fontSize,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    GlideDefaultImage(
                        imageUrl = emote.file,
                        modifier = Modifier.wrapContentSize()
                    )
                }
            }
    }

    Text(
        text = prefix?.let {
            it + annotatedString
        } ?: annotatedString,
        modifier = modifier,
        color = color,
        inlineContent = inlineContentMap,
        style = style
    )
}
