/*
 * Read-only map view of built StopStreamErrorEvent fields, typed as a stream event.
 */
package com.nordavan.callin.type

class StopStreamErrorEventMap(
  __fields: Map<String, Any?>,
):
    StreamEventInterfaceMap,
    StreamEventMap,
    Map<String, Any?> by __fields
