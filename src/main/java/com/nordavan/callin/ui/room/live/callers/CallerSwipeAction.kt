/*
 * Names the swipe-revealed action chosen on a caller row, either remove or promote.
 */
package com.nordavan.callin.ui.room.live.callers

enum class CallerSwipeAction {
    REMOVE,
    PROMOTE
}
