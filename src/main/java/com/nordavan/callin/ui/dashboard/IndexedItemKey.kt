/*
 * Turns a key function of index and item into a function of index alone.
 */
package com.nordavan.callin.ui.dashboard

internal class IndexedItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any =
        key(index, items[index])
}
