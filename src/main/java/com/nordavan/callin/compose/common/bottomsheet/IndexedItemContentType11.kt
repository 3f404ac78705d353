package com.nordavan.callin.compose.common.bottomsheet

class IndexedItemContentType11(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // The item is read, but no content type is given
        items[p1]
        // Null content type lets every item share one reuse pool.
        return null
    }
}
