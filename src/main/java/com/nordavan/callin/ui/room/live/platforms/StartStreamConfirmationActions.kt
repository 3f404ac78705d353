/*
 * Enumerates start-stream confirmation actions; START_STREAM is the only value.
 */
package com.nordavan.callin.ui.room.live.platforms

enum class StartStreamConfirmationActions {
    START_STREAM,
}
