package com.nordavan.callin.ui.campaigns

import com.nordavan.callin.fragment.RACCampaignItem

// Items have no distinct content type
internal fun availableCampaignContentType(items: List<RACCampaignItem>): (Int) -> Any? = { index ->
    items[index]
    null
}
