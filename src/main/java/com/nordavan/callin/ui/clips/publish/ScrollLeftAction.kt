/*
 * Wraps a leftward list scroll as a no-argument callback. Each call launches, in the given
 * coroutine scope, a linear animated scroll back by scrollWidth pixels.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollLeftAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val scrollWidth: Float
):
    () -> Unit {
    override fun invoke() {
        // Launching lets a plain, non-suspending click handler start the suspend scroll.
        scope.launch {
            listState.animateScrollBy(
                value = -scrollWidth,
                animationSpec = tween(
                    easing = LinearEasing
                )
            )
        }
    }
}
