/*
 * Function object that passes each RTMP item it receives, with the index bound at construction, to
 * the view model's delete.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel

class DeleteRtmpAction(
    private val connectPlatformsViewModel: ConnectPlatformsViewModel,
    private val index: Int
) : (CustomRtmpItem) -> Unit {
    override fun invoke(rtmp: CustomRtmpItem) {
        connectPlatformsViewModel.deleteRtmp(index, rtmp)
    }
}
