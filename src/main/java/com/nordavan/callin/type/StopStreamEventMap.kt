/*
 * Read-only field map for a stop-stream event, tagged with both stream-event marker interfaces.
 */
package com.nordavan.callin.type

class StopStreamEventMap(
  __fields: Map<String, Any?>,
) : StreamEventInterfaceMap, StreamEventMap, Map<String, Any?> by __fields
