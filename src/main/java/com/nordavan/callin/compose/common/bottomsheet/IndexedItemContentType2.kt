package com.nordavan.callin.compose.common.bottomsheet

class IndexedItemContentType2(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // The item is read, but no content type is given
        items[p1]
        // Returning null makes all items compatible for composition reuse.
        return null
    }

}
