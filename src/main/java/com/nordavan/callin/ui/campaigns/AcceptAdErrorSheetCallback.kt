/*
 * Wraps the sheet's showAcceptAdErrorSheet call as a no-argument function value.
 */
package com.nordavan.callin.ui.campaigns

internal class AcceptAdErrorSheetCallback(
    private val sheet: CampaignListBottomSheet,
) : () -> Unit {
    override fun invoke() {
        sheet.showAcceptAdErrorSheet()
    }
}
