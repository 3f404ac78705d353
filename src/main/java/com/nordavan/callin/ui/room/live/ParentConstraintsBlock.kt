/*
 * A constraint block that pins a section to its parent's start, end and bottom.
 */
package com.nordavan.callin.ui.room.live

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Apply constraints relative to the parent section template.
 */
object ParentConstraintsBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(section: ConstrainScope) {
        section.start.linkTo(section.parent.start)
        section.end.linkTo(section.parent.end)
        section.bottom.linkTo(section.parent.bottom)
        // fillToConstraints stretches the width between the start and end links, so the section
        // spans the full parent width.
        section.width = Dimension.fillToConstraints
    }
}
