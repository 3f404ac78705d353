package com.nordavan.callin.ui.campaign

// Maps a list index to the key built from that index and its item.
fun <T> IndexedItemKey(
    key: (index: Int, item: T) -> Any,
    items: List<T>
): (Int) -> Any = {
    key(it, items[it])
}
