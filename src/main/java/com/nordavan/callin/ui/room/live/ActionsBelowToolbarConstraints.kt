/*
 * Constrains an element to span the parent's full width and the vertical gap from the toolbar's
 * bottom to the actions' top.
 */
package com.nordavan.callin.ui.room.live

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ActionsBelowToolbarConstraints(
    private val actions: ConstrainedLayoutReference,
    private val toolbar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.linkTo(
            start = constrainScope.parent.start,
            end = constrainScope.parent.end,
            top = toolbar.bottom,
            bottom = actions.top
        )

        // Filling both dimensions stretches the element across its anchors instead of centering it
        // with linkTo's default bias.
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.fillToConstraints
    }
}
