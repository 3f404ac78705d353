/*
 * Index-only key lookup: reads items[p1], then returns key(p1, that item) unchanged.
 */
package com.nordavan.callin.compose.common.bottomsheet

class IndexedItemKey10(private val key: (index: Int, item: Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
