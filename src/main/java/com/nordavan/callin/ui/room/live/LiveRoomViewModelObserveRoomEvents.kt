/*
 * Suspends while passing each event the room emits to a collector that wraps this view model.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.Room

internal suspend fun LiveRoomViewModel.observeRoomEvents(room: Room) {
    room.events.collect(LiveRoomViewModelObserveRoomEventsCollector(this))
}
