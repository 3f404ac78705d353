/*
 * Pins an element's start, end and top to the parent and stretches its width between start and
 * end, leaving its bottom and height unset.
 */
package com.nordavan.callin.ui.room.live

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.width = Dimension.fillToConstraints
    }
}
