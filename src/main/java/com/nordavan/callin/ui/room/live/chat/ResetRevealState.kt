/*
 * Suspends while animating a swipe reveal state back to RevealValue.Default, so it must be called
 * from a coroutine.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.compose.material.SwipeableState

import de.charlex.compose.RevealValue

internal suspend fun resetRevealState(
    revealState: SwipeableState<RevealValue>
) {
    revealState.animateTo(RevealValue.Default)
}
