/*
 * Ties start, top and bottom to the parent; end stays unlinked, so the element sits at the start,
 * centred vertically.
 */
package com.nordavan.callin.compose.common.bottomsheet

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainStartTopBottomToParent : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
