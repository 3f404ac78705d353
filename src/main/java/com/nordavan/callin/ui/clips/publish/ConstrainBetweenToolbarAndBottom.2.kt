package com.nordavan.callin.ui.clips.publish

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Fills the space between the toolbar and the bottom layout.
internal class ConstrainBetweenToolbarAndBottom(
    private val toolbar: ConstrainedLayoutReference,
    private val bottomLayout: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        // Centres between parent edges horizontally and between toolbar and bottom layout
        // vertically.
        c.linkTo(
            start = c.parent.start,
            end = c.parent.end,
            top = toolbar.bottom,
            bottom = bottomLayout.top,
        )
        // Without fillToConstraints on both axes, the element would wrap its content and sit
        // centred in the gap instead of filling it.
        c.width = Dimension.fillToConstraints
        c.height = Dimension.fillToConstraints
    }
}
