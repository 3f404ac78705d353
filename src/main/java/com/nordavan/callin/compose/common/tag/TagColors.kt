/*
 * Holds the background and content colors a tag is drawn with.
 */
package com.nordavan.callin.compose.common.tag

import androidx.compose.ui.graphics.Color

class TagColors internal constructor(
    val backgroundColor: Color,
    val contentColor: Color
)
