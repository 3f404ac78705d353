/*
 * Animates a swipeable reveal state back to RevealValue.Default. Being a suspend call, it must run
 * in a coroutine and returns once the animation ends.
 */
package com.nordavan.callin.ui.room.live.callers

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import de.charlex.compose.RevealValue

@Suppress("TestFunctionName")
@ExperimentalMaterialApi
internal suspend fun ResetRevealState(
    revealState: SwipeableState<RevealValue>
) {
    revealState.animateTo(
        targetValue = RevealValue.Default
    )
}
