/*
 * Kick-user outcome values; USER_KICKED is the only one declared here.
 */
package com.nordavan.callin.ui.room.live.useroptions

enum class KickUserActions {
    USER_KICKED,
}
