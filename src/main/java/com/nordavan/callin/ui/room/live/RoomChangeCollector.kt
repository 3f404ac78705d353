/*
 * Passes each room change from the subscription to updateLiveRoomResponse, together with the room
 * id given at construction, so the change is tied to that room. Null data or a null roomChange is
 * skipped.
 */
package com.nordavan.callin.ui.room.live

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.subscription.RoomChangeSubscription
import kotlinx.coroutines.flow.FlowCollector

internal class RoomChangeCollector(
    private val viewModel: LiveRoomViewModel,
    private val roomId: String
) : FlowCollector<ApolloResponse<RoomChangeSubscription.Data>> {

    override suspend fun emit(value: ApolloResponse<RoomChangeSubscription.Data>) {
        value.data?.roomChange?.let {
            Log.d(viewModel.TAG, "Room updated")
            viewModel.updateLiveRoomResponse(roomId, it)
        }
    }
}
