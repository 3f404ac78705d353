/*
 * Maps each upstream value, read as Preferences, to an orientation setting and forwards it
 * downstream.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppPreferencesMap8Collector<T>(
    private val unsafeFlow: FlowCollector<Utility.ORIENTATION_SETTING>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not Preferences makes the cast throw, and a missing ORIENTATION_SETTING
        // key sends an empty string to Utility.getOrientationSetting.
        unsafeFlow.emit(Utility.getOrientationSetting((value as Preferences)[AppPreferences.ORIENTATION_SETTING] ?: ""))
    }
}
