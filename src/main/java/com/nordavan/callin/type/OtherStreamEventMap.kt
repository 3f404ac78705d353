/*
 * Presents a raw field map as a StreamEventMap through Map delegation.
 */
package com.nordavan.callin.type

class OtherStreamEventMap(
  __fields: Map<String, Any?>
) : StreamEventMap, Map<String, Any?> by __fields
