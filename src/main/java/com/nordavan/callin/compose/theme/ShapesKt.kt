/*
 * Sets default corner radii of 4, 8 and 16 dp, plus 100 dp for curved, which gives fully round
 * ends on anything up to 200 dp tall, since each corner is capped at half the shorter side.
 */
@file:JvmName("ShapesKt")

package com.nordavan.callin.compose.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

fun defaultShapes(small: CornerBasedShape = RoundedCornerShape(4.dp),
                  medium: CornerBasedShape = RoundedCornerShape(8.dp),
                  large: CornerBasedShape = RoundedCornerShape(16.dp),
                  curved: CornerBasedShape = RoundedCornerShape(100.dp))
    = Shapes(small, medium, large, curved)

val LocalShapes = staticCompositionLocalOf { defaultShapes() }
