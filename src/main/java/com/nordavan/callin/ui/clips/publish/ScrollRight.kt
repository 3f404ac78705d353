/*
 * Suspends while animating the list forward by scrollWidth pixels with linear easing. Unlike
 * ScrollLeftAction, it must be called from a coroutine.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollRight(listState: LazyListState, scrollWidth: Float) {
    listState.animateScrollBy(
        value = scrollWidth,
        animationSpec = tween(
            easing = LinearEasing
        )
    )
}
