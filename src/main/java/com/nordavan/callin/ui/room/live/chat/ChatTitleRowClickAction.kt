/*
 * Click handler for the chat title row; invoking it does nothing.
 */
package com.nordavan.callin.ui.room.live.chat

internal object ChatTitleRowClickAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
