package com.nordavan.callin.ui.dashboard

class DashboardItemsIndexedContentType(
    private val items: List<Any?>
) : Function1<Int, Any?> {

    // Items carry no content type; the lookup only checks the index.
    override fun invoke(i: Int): Any? {
        // An out-of-range index still throws here, as it does in the key lookup.
        items[i]
        return null
    }
}
