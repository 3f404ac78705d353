/*
 * Turns an upstream flow into a Boolean flow by collecting it through an
 * AppPreferencesMap9Collector that wraps the downstream collector.
 */
package com.nordavan.callin.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppPreferencesMap9<out T>(private val upstream: Flow<T>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AppPreferencesMap9Collector(collector))
    }
}
