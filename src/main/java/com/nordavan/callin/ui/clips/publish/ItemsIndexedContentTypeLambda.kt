package com.nordavan.callin.ui.clips.publish

private class ItemsIndexedContentTypeLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is looked up but no content type is given.
        items[index]
        return null
    }
}
