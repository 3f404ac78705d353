/*
 * Enumerates the two responses to a connection error: reconnecting or removing it.
 */
package com.nordavan.callin.ui.room.live.platforms

enum class PlatformConnectionErrorActions {
    RECONNECT,
    REMOVE_CONNECTION
}
