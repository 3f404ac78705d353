/*
 * Constraint block that pins a composable to the parent's start, end and bottom edges and
 * stretches its width to fill the span between start and end.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ConstrainFullWidth : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.bottom.linkTo(scope.parent.bottom)
    scope.width = Dimension.fillToConstraints
  }
}
