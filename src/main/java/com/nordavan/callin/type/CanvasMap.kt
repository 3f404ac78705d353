/*
 * Wraps a field map so it reads as a plain read-only map.
 */
package com.nordavan.callin.type

class CanvasMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
