package com.nordavan.callin.type

/**
 * Read-only map view whose lookups all go straight to __fields.
 */
class StartStreamEventMap(
  __fields: Map<String, Any?>,
):
    StreamEventInterfaceMap,
    StreamEventMap,
    Map<String, Any?> by __fields
