package com.nordavan.callin.ui.room.live

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Apply constraints of a stacked section template to be above the actions section template
 */
class ConstrainToActionsBlock(private val actions: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(section: ConstrainScope) {
        section.start.linkTo(section.parent.start)
        section.end.linkTo(section.parent.end)
        // Stacks directly above the actions; width is unset, so it is content-sized and centered
        // between parent edges.
        section.bottom.linkTo(actions.top)
    }
}
