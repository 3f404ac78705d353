/*
 * Pins a ConstraintLayout child over the bottom of the referenced list, spanning the list's full
 * width at a fixed 50dp height.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ListConstraintBlock(
    private val listReference: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(listReference.start)
        scope.end.linkTo(listReference.end)
        scope.bottom.linkTo(listReference.bottom)
        // Fill-to-constraints stretches the width between the start and end links above.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.value(50.dp)
    }
}
