/*
 * Prepares caller data for the current room. It loads overflow data only if that data is not
 * loaded yet, then subscribes to queue changes, and to overflow changes only while the caller
 * queue is open.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.ui.room.live.callers.CallersViewModel
import com.nordavan.callin.util.Utility

class LoadCallerSubscriptions(
    private val viewModel: LiveRoomViewModel,
    private val callersViewModel: CallersViewModel,
    private val isCallerQueueOpen: Boolean
) {
    suspend operator fun invoke() {
        // With a null room id, nothing is loaded or subscribed.
        viewModel.liveRoomId?.let { id ->
            if (callersViewModel.callerOverflowResponse.value.isDataNotLoaded()) {
                callersViewModel.loadData(id)
            }

            callersViewModel.subscribeIfNotSubscribed(
                id, Utility.CallerSubscriptionType.CALLER_QUEUE_CHANGE
            )

            if (isCallerQueueOpen) {
                callersViewModel.subscribeIfNotSubscribed(
                    id, Utility.CallerSubscriptionType.CALLER_OVERFLOW_CHANGE
                )
            }
        }
    }
}
