/*
 * Reacts to LiveKit room events by mapping connection events to LiveKitState and re-sorting
 * participants when tracks change. Reconnected maps to Connected, and Disconnected carries its
 * reason.
 */
package com.nordavan.callin.ui.room.live

import android.util.Log
import io.livekit.android.events.RoomEvent
import kotlinx.coroutines.flow.FlowCollector

class LiveRoomViewModelObserveRoomEventsCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<RoomEvent> {

    override suspend fun emit(value: RoomEvent) {
        when (value) {
            is RoomEvent.FailedToConnect -> viewModel.setLiveKitConnectionState(LiveKitState.FailedToConnect)
            is RoomEvent.Reconnected -> viewModel.setLiveKitConnectionState(LiveKitState.Connected)
            is RoomEvent.Disconnected -> viewModel.setLiveKitConnectionState(LiveKitState.Disconnected(value.reason))
            is RoomEvent.TrackSubscribed,
            is RoomEvent.TrackUnsubscribed,
            is RoomEvent.TrackPublished,
            is RoomEvent.TrackUnpublished,
            is RoomEvent.TrackMuted,
            is RoomEvent.TrackUnmuted -> viewModel.sortParticipants(viewModel.participantList.value)
            else -> {}
        }
        // This runs for every event, including those the when ignores, so the stored last event
        // always matches the newest emission.
        viewModel.setLastRoomEvent(value)
        Log.d(viewModel.TAG, "Room event: $value")
    }
}
