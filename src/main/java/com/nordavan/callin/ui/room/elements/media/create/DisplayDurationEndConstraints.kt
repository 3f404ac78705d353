/*
 * Pins an element to the parent's top, bottom and end edges, at full height and a fixed width.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object DisplayDurationEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)

        // Height comes from the top and bottom links, not from the content.
        constrainAs.height = Dimension.fillToConstraints

        constrainAs.width = Dimension.value(110.dp)
    }
}
