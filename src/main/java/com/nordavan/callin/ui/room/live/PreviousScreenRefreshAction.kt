/*
 * Wraps the imported setPreviousScreenRefresh extension, called on the live room fragment, as a
 * no-argument callback.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.util.setPreviousScreenRefresh

internal class PreviousScreenRefreshAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.setPreviousScreenRefresh()
}
