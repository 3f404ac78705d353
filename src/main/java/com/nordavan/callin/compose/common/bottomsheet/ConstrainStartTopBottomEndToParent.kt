/*
 * Links an element's four edges to its parent and wraps its width, so with default bias it sits
 * centred between the parent's edges.
 */
package com.nordavan.callin.compose.common.bottomsheet

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainStartTopBottomEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.end.linkTo(p1.parent.end)
        p1.width = Dimension.wrapContent
    }
}
