package com.nordavan.callin.ui.clips.publish

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Pins to the parent's bottom and fills its width.
internal object ConstrainBottomFillWidth : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(c.parent.start)
        c.end.linkTo(c.parent.end)
        c.bottom.linkTo(c.parent.bottom)
        // Width spans exactly between the start and end links. Height still wraps the content.
        c.width = Dimension.fillToConstraints
    }
}
