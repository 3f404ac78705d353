/*
 * A constraint block that pins an element to the parent's top and stretches it across the parent's
 * full width.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ConstrainFillWidthToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Bottom is never linked and height is left unset.
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }
    }
}
