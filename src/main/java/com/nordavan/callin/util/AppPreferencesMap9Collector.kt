/*
 * Reads the join-request sound flag from each Preferences value and emits it downstream.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppPreferencesMap9Collector<T>(
    private val unsafeFlow: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws on a value that is not Preferences, and a missing NEW_JOIN_REQUEST_SOUND
        // key emits false.
        unsafeFlow.emit((value as Preferences)[AppPreferences.NEW_JOIN_REQUEST_SOUND] ?: false)
    }
}
