/*
 * Routes a create-room stream action to one of two sheets, chosen by whether any templates are
 * available.
 */
package com.nordavan.callin.ui.dashboard

import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.util.Utility

internal class DashboardStreamActionHandler(
    private val templateList: List<TemplateItem>,
    private val showCreateRoomSheet: (Utility.StreamAction) -> Unit,
    private val showSelectTemplateSheet: (Utility.StreamAction) -> Unit,
) : (Utility.StreamAction) -> Unit {
    override fun invoke(streamAction: Utility.StreamAction) {
        // With no templates there is nothing to pick from, so the action goes straight to the
        // create-room sheet; otherwise it goes to the select-template sheet.
        if (templateList.isEmpty()) {
            showCreateRoomSheet(streamAction)
        } else {
            showSelectTemplateSheet(streamAction)
        }
    }
}
