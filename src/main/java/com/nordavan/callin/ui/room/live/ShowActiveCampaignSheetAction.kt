/*
 * Wraps the sheet-showing lambda as a Function0 callback that just forwards to it.
 */
package com.nordavan.callin.ui.room.live

class ShowActiveCampaignSheetAction(
    private val showActiveCampaignSheet: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        showActiveCampaignSheet()
    }
}
