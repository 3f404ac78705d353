/*
 * Exposes an upstream flow as a String flow, collecting it through an AppPreferencesMap7Collector
 * that wraps the downstream collector.
 */
package com.nordavan.callin.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppPreferencesMap7<out T>(private val upstream: Flow<T>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a new collection of the upstream flow.
        upstream.collect(AppPreferencesMap7Collector(collector))
    }
}
