/*
 * Places an element between the parent's start and a given reference's start, leaving a caller-set
 * gap before that reference, and links it to both vertical edges of the parent.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class DisplayDurationStartConstraints(
    private val options: ConstrainedLayoutReference,
    private val textFieldMarginEnd: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(
            start = constrainAs.parent.start,
            top = constrainAs.parent.top,

            end = options.start,
            endMargin = textFieldMarginEnd,

            bottom = constrainAs.parent.bottom
        )

        // Width fills whatever space the two horizontal links leave.
        constrainAs.width = Dimension.fillToConstraints
    }
}
