/*
 * No-argument handler that reports SwipeAction.PIN_ON_TIMER to the hide-actions callback.
 */
package com.nordavan.callin.ui.room.live.chat

internal class RevealSwipePinOnTimerAction(
    private val onHideActions: (SwipeAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onHideActions(SwipeAction.PIN_ON_TIMER)
    }
}
