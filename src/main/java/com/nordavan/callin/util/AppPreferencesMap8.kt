/*
 * Turns an upstream flow into a flow of orientation settings, collecting it through an
 * AppPreferencesMap8Collector that wraps the downstream collector.
 */
package com.nordavan.callin.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppPreferencesMap8<out T>(private val upstream: Flow<T>) : Flow<Utility.ORIENTATION_SETTING> {
    override suspend fun collect(collector: FlowCollector<Utility.ORIENTATION_SETTING>) {
        upstream.collect(AppPreferencesMap8Collector(collector))
    }
}
