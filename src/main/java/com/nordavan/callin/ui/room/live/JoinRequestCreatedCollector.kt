/*
 * Takes each response from the join request created subscription and hands its join request item
 * to the view model through updateJoinRequests. Responses with null data or a missing fragment are
 * skipped and produce no log line.
 */
package com.nordavan.callin.ui.room.live

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.subscription.JoinRequestCreatedSubscription
import kotlinx.coroutines.flow.FlowCollector

internal class JoinRequestCreatedCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<ApolloResponse<JoinRequestCreatedSubscription.Data>> {

    override suspend fun emit(value: ApolloResponse<JoinRequestCreatedSubscription.Data>) {
        value.data?.joinRequestCreated?.fragments?.joinRequestItem?.let {
            Log.d(viewModel.TAG, "New join request")
            viewModel.updateJoinRequests(it)
        }
    }
}
