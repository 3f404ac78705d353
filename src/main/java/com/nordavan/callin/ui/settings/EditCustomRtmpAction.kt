/*
 * Function object that hands the RTMP item it receives straight to the stored edit-sheet callback.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.fragment.CustomRtmpItem

class EditCustomRtmpAction(
    private val showEditCustomRtmpSheet: (CustomRtmpItem) -> Unit
) : (CustomRtmpItem) -> Unit {

    override fun invoke(rtmp: CustomRtmpItem) {
        showEditCustomRtmpSheet.invoke(rtmp)
    }
}
