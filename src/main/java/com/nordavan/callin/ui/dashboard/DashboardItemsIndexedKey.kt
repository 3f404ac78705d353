/*
 * Maps a list index to a key by calling the key function with that index and its item.
 */
package com.nordavan.callin.ui.dashboard

class DashboardItemsIndexedKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(i: Int): Any? {
        return key(i, items[i])
    }
}
