package com.nordavan.callin.ui.room.elements.text

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the element between the parent's top and the add button, filling the width.
internal class AddButtonConstraints(private val btnAdd: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The top edge is tied to the parent and the bottom edge to btnAdd, so the element stays
        // above the add button.
        constrainScope.linkTo(
            start = constrainScope.parent.start,
            end = constrainScope.parent.end,
            top = constrainScope.parent.top,
            bottom = btnAdd.top
        )

        // Stretches between the parent's start and end instead of wrapping its content.
        constrainScope.width = Dimension.fillToConstraints
    }
}
