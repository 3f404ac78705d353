/*
 * Enumerates the leave-room result actions, and LEAVE_ROOM is the only value.
 */
package com.nordavan.callin.ui.room.live.useroptions

enum class LeaveRoomActions {
    LEAVE_ROOM
}
