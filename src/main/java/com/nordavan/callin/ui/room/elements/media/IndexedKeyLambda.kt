/*
 * Turns an index-and-item key function into an index-only one by fetching the item at that index.
 */
package com.nordavan.callin.ui.room.elements.media

private class IndexedKeyLambda(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
