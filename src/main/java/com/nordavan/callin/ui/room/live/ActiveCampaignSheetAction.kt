/*
 * Adapts the fragment's showActiveCampaignSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class ActiveCampaignSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showActiveCampaignSheet()
}
