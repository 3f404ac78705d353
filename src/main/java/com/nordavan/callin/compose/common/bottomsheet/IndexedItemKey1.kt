/*
 * Turns an (index, item) key function into an index-only one by looking up the item first.
 */
package com.nordavan.callin.compose.common.bottomsheet

class IndexedItemKey1(private val key: (index: Int, item: Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
