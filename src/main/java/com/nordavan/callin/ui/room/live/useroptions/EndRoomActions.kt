/*
 * Single END_ROOM choice that EndRoomBottomSheet returns as its fragment result.
 */
package com.nordavan.callin.ui.room.live.useroptions

enum class EndRoomActions {
    END_ROOM,
}
