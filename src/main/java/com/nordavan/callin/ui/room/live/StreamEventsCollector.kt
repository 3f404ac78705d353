/*
 * Turns each stream events response into a call to updateLiveRoomResponse with the room id and
 * whichever start stream, stop stream or viewer count event the response holds.
 */
package com.nordavan.callin.ui.room.live

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.subscription.StreamEventsSubscription
import kotlinx.coroutines.flow.FlowCollector

internal class StreamEventsCollector(
    private val viewModel: LiveRoomViewModel,
    private val roomId: String
) : FlowCollector<ApolloResponse<StreamEventsSubscription.Data>> {

    override suspend fun emit(value: ApolloResponse<StreamEventsSubscription.Data>) {
        // Logged for every response, even one without stream events
        value.data?.streamEvents.let {
            Log.d(viewModel.TAG, "New stream event")
            val asStartStreamEvent = it?.asStartStreamEvent
            val asStopStreamEvent = it?.asStopStreamEvent
            val asViewerCountEvent = it?.asViewerCountEvent
            // The first non-null cast wins, checked in the order start, stop, viewer count. An
            // event of any other kind is ignored.
            when {
                asStartStreamEvent != null -> {
                    viewModel.updateLiveRoomResponse(roomId, asStartStreamEvent)
                }

                asStopStreamEvent != null -> {
                    viewModel.updateLiveRoomResponse(roomId, asStopStreamEvent)
                }

                asViewerCountEvent != null -> {
                    viewModel.updateLiveRoomResponse(roomId, asViewerCountEvent)
                }
            }
        }
    }
}
