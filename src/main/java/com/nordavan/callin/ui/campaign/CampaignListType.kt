/*
 * Identifies the selected campaign tab: available campaigns or delivered history.
 */
package com.nordavan.callin.ui.campaign

enum class CampaignListType {
    AVAILABLE, HISTORY
}
