/*
 * The four actions the reveal swipe handlers pass to hide-actions callbacks.
 */
package com.nordavan.callin.ui.room.live.chat

internal enum class SwipeAction {
    PIN, PIN_ON_TIMER, UNPIN, REMOVE_TIMER
}
