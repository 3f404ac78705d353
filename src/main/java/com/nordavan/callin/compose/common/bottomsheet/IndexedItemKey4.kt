/*
 * Wraps a two-argument key function so callers pass only the index.
 */
package com.nordavan.callin.compose.common.bottomsheet

class IndexedItemKey4(private val key: (index: Int, item: Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
