package com.nordavan.callin.ui.room.live

import kotlinx.coroutines.flow.FlowCollector

// Emits no values and completes right away.
internal suspend fun FlowCollector<String?>.collectMetadataFlow() {
}
