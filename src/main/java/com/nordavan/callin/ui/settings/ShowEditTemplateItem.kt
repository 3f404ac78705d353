/*
 * A callback that opens the edit sheet with the captured template item converted to template data.
 * The item passed to invoke is not read.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.models.toTemplateData

private class ShowEditTemplateItem(private val showEditTemplateSheet: (TemplateData) -> Unit, private val item: TemplateItem) : Function1<TemplateItem, Unit> {
    override fun invoke(it: TemplateItem) {
        showEditTemplateSheet(item.toTemplateData())
    }
}
