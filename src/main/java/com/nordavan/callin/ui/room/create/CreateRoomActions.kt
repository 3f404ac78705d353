/*
 * Enumerates six outcome values covering room creation, room editing, video premiere and
 * dismissal.
 */
package com.nordavan.callin.ui.room.create

enum class CreateRoomActions {
    PREMIERE_VIDEO_SUCCESS, CREATE_ROOM_SUCCESS, CREATE_ROOM_ERROR, EDIT_ROOM_SUCCESS, EDIT_ROOM_ERROR, DISMISS
}
