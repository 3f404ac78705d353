/*
 * Shows the platform error sheet only while the stream is live and at least one platform stream
 * has an error.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.PlatformStreamItem
import com.nordavan.callin.type.StreamStatus

class PlatformErrorSheetEffect(
    private val streamStatus: StreamStatus?,
    private val platformStreamWithError: List<PlatformStreamItem>?,
    private val showPlatformErrorSheet: () -> Unit
) {
    operator fun invoke() {
        if (streamStatus == StreamStatus.LIVE) {
            // A null or empty list shows nothing. So does any status other than LIVE, including a
            // null status.
            if (!platformStreamWithError.isNullOrEmpty()) {
                showPlatformErrorSheet()
            }
        }
    }
}
