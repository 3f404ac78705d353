/*
 * A constraint block that spans an element across the parent horizontally and places it vertically
 * between the toolbar's bottom and the bottom layout's top.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainBetweenToolbarAndBottom(
    private val toolbar: ConstrainedLayoutReference,
    private val bottomLayout: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            linkTo(
                start = parent.start,
                end = parent.end,
                top = toolbar.bottom,
                bottom = bottomLayout.top
            )
            // Filling both dimensions stretches the element to all four anchors, so it takes the
            // whole gap rather than centering inside it.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
