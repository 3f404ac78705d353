package com.nordavan.callin.ui.clips.publish

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Pins to the parent's top and fills its width.
internal object ConstrainTopFillWidth : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(c.parent.start)
        c.end.linkTo(c.parent.end)
        c.top.linkTo(c.parent.top)
        // Width spans exactly between the start and end links. Height is left to the content.
        c.width = Dimension.fillToConstraints
    }
}
