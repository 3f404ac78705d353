package com.nordavan.callin.ui.campaigns

import com.nordavan.callin.fragment.RACCampaignItem

// Adapts an (index, item) key selector to an index-only key selector
internal fun availableCampaignKey(
    key: (Int, RACCampaignItem) -> Any,
    items: List<RACCampaignItem>
): (Int) -> Any =
    { index: Int ->
        key(index, items[index])
    }
