/*
 * Adapts a key function of index and item into a lookup by index alone.
 */
package com.nordavan.callin.ui.clips.publish

private class ItemsIndexedKeyLambda(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
