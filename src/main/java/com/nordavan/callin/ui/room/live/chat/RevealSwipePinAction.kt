/*
 * No-argument handler that reports SwipeAction.PIN to the hide-actions callback.
 */
package com.nordavan.callin.ui.room.live.chat

internal class RevealSwipePinAction(
    private val onHideActions: (SwipeAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onHideActions(SwipeAction.PIN)
    }
}
