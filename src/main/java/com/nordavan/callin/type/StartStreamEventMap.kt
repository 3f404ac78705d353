/*
 * Field map usable wherever either stream event map type is expected.
 */
package com.nordavan.callin.type

class StartStreamEventMap(
  __fields: Map<String, Any?>
) : StreamEventInterfaceMap, StreamEventMap, Map<String, Any?> by __fields
