/*
 * No-argument handler that reports SwipeAction.UNPIN to the hide-actions callback.
 */
package com.nordavan.callin.ui.room.live.chat

internal class RevealSwipeUnpinAction(
    private val onHideActions: (SwipeAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onHideActions(SwipeAction.UNPIN)
    }
}
