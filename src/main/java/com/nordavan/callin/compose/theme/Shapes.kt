/*
 * Keeps the theme's four corner shapes in snapshot state, so readers recompose when module code
 * replaces one; the setters and constructor are module-internal, so other code only reads them.
 */
package com.nordavan.callin.compose.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Class to model the shapes in the Compose theme
 *
 * @see defaultShapes
 */
class Shapes internal constructor(small: CornerBasedShape,
                                  medium: CornerBasedShape,
                                  large: CornerBasedShape,
                                  curved: CornerBasedShape,
) {
    var small by mutableStateOf(small)
        internal set
    var medium by mutableStateOf(medium)
        internal set
    var large by mutableStateOf(large)
        internal set
    var curved by mutableStateOf(curved)
        internal set
}
