package com.nordavan.callin.ui.room.live

import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.flow.FlowCollector

// Emits no values and completes right away.
internal suspend fun FlowCollector<List<Participant>>.collectParticipantsFlow() {
}
