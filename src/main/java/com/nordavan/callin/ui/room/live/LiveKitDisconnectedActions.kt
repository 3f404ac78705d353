/*
 * Holds one action to take after a LiveKit disconnect: leaving the room.
 */
package com.nordavan.callin.ui.room.live

enum class LiveKitDisconnectedActions {
    LEAVE_ROOM
}
