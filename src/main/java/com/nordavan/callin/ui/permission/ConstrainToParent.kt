/*
 * Stateless constraint block that links all four edges of an element to its parent and sets both
 * dimensions to fillToConstraints, so the element takes up the parent's whole area.
 */
package com.nordavan.callin.ui.permission

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            linkTo(
                start = parent.start,
                top = parent.top,
                end = parent.end,
                bottom = parent.bottom
            )
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
