package com.nordavan.callin.ui.room.live

import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import kotlinx.coroutines.flow.update

internal suspend fun LiveRoomViewModel.observeRoomEvents(room: Room) {
    // Collects on the caller's coroutine and returns only when the event flow completes, so events
    // are handled one at a time, in order.
    room.events.events.collect {
        when (it) {
            is RoomEvent.Reconnecting -> setLoadingMessage("Network connection dropped.\nReconnecting...")
            is RoomEvent.Reconnected -> setLoadingMessage(null)
            is RoomEvent.ParticipantConnected -> sendStationOwnerTounsetParticipantAskingToBeBrought()
            is RoomEvent.ParticipantDisconnected -> setObservedIsBroughtOnStage(it.room, it.participant.identity.orEmpty(), false)
            is RoomEvent.IceStateUpdated -> _showPoorNetworkWarning.update { true }
            is RoomEvent.ActiveSpeakersChanged -> setActiveSpeakers(it)
            is RoomEvent.ParticipantMetadataUpdated -> handleParticipantMetadataUpdated(it)
            is RoomEvent.ChatMessageReceived -> { /* ignore */ }
            else -> { }
        }
    }
}
