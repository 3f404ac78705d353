/*
 * Wraps a selection callback into a no-argument action that passes CPLV_HIGH_TO_LOW to it every
 * time it runs.
 */
package com.nordavan.callin.ui.campaign

import com.nordavan.callin.util.Utility

private val selectCplvHighToLow = { onSelectionChange: (Utility.CampaignSortingOptions) -> Unit ->
    object : Function0<Unit> {
        override fun invoke() {
            onSelectionChange.invoke(Utility.CampaignSortingOptions.CPLV_HIGH_TO_LOW)
        }
    }
}
