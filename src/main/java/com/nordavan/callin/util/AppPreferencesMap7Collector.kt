/*
 * Passes the string stored under AppPreferences.PROFILE_IMAGE in each value the upstream emits on
 * to the wrapped string collector, one string per upstream value.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppPreferencesMap7Collector<T>(
    private val unsafeFlow: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws unless upstream emits Preferences; a missing profile image is passed on as an
        // empty string.
        unsafeFlow.emit((value as Preferences)[AppPreferences.PROFILE_IMAGE] ?: "")
    }
}
