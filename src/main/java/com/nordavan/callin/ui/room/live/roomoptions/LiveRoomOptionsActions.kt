/*
 * Enumerates the options a live room menu can offer, from camera and screen controls to leaving or
 * ending.
 */
package com.nordavan.callin.ui.room.live.roomoptions

enum class LiveRoomOptionsActions {
    FLIP_CAMERA,
    MINIMIZE,
    CALLERS,
    CANVAS_THEME,
    STUDIO_TEXT,
    STUDIO_MEDIA,
    CAMPAIGNS,
    START_SCREEN_SHARE,
    STOP_SCREEN_SHARE,
    LEAVE_ROOM,
    END_ROOM
}
