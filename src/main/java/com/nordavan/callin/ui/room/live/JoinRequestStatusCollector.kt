/*
 * Sorts each join request status response by status. A PENDING item goes to the view model's
 * updateJoinRequests, and any other status goes to removeFromJoinRequests.
 */
package com.nordavan.callin.ui.room.live

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.subscription.JoinRequestStatusSubscription
import com.nordavan.callin.type.JoinRequestStatus
import kotlinx.coroutines.flow.FlowCollector

internal class JoinRequestStatusCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<ApolloResponse<JoinRequestStatusSubscription.Data>> {

    override suspend fun emit(value: ApolloResponse<JoinRequestStatusSubscription.Data>) {
        value.data?.joinRequestStatus?.fragments?.joinRequestItem?.let {
            Log.d(viewModel.TAG, "Join request status update")
            // Every status other than PENDING takes the removal branch. A response whose data or
            // fragment is null takes neither branch.
            if (it.status == JoinRequestStatus.PENDING) {
                viewModel.updateJoinRequests(it)
            } else {
                viewModel.removeFromJoinRequests(it)
            }
        }
    }
}
