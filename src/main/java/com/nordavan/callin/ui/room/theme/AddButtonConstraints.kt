/*
 * Constraint block for a ConstraintLayout composable that stretches an element across the parent's
 * width, from the parent's top down to the top of btnAdd.
 */
package com.nordavan.callin.ui.room.theme

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AddButtonConstraints(private val btnAdd: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            linkTo(
                start = parent.start,
                top = parent.top,
                end = parent.end,
                bottom = btnAdd.top
            )
            // fillToConstraints makes the width span the start and end links instead of wrapping
            // content.
            width = Dimension.fillToConstraints
        }
    }

}
