/*
 * Models the LiveKit connection lifecycle as a closed set of states; only Disconnected carries
 * data, its reason.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.events.DisconnectReason

sealed class LiveKitState {
    object NotConnected : LiveKitState()
    object Connecting : LiveKitState()
    object Connected : LiveKitState()
    object FailedToConnect : LiveKitState()
    class Disconnected(val reason: DisconnectReason) : LiveKitState()
}
