/*
 * Builds a click callback that looks the option's key up in the map and stores the found tag type.
 * It then collapses the expanded flag; an unknown key only collapses.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import com.nordavan.callin.compose.common.tag.TagType

internal fun TagOptionSelect(tagTypeMap: Map<String, TagType>, selectionOption: Map.Entry<String, TagType>, tagType: MutableState<TagType>, expanded: MutableState<Boolean>): () -> Unit = {
    tagTypeMap[selectionOption.key]?.let { tagType.value = it }
    expanded.value = false
}
