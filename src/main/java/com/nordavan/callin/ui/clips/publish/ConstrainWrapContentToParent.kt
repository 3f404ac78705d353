/*
 * A constraint block that links all four sides to the parent, centering the element, and sizes it
 * to its content.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ConstrainWrapContentToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Preferred wrap content uses the content size but can shrink when the parent is
            // smaller.
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
        }
    }
}
