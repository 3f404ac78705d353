/*
 * A template callback that opens the delete sheet with the captured item, converted to template
 * data, and with its captured index. The template passed to invoke is not read.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.models.toTemplateData

private class ShowDeleteTemplateItem(private val showDeleteTemplateSheet: (TemplateData, Int) -> Unit, private val item: TemplateItem, private val index: Int) : Function1<TemplateItem, Unit> {
    override fun invoke(it: TemplateItem) {
        showDeleteTemplateSheet(item.toTemplateData(), index)
    }
}
