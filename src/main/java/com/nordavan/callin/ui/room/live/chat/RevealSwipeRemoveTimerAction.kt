/*
 * No-argument handler that reports SwipeAction.REMOVE_TIMER to the hide-actions callback.
 */
package com.nordavan.callin.ui.room.live.chat

internal class RevealSwipeRemoveTimerAction(
    private val onHideActions: (SwipeAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onHideActions(SwipeAction.REMOVE_TIMER)
    }
}
