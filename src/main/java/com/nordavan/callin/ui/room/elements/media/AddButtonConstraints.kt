/*
 * Builds a constraint block that fills the parent's width and spans from the parent's top down to
 * btnAdd's top.
 */
package com.nordavan.callin.ui.room.elements.media

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AddButtonConstraints(
    private val btnAdd: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(btnAdd.top)
            // Width follows the start and end links instead of wrapping the content.
            width = Dimension.fillToConstraints
        }
    }
}
