/*
 * Read-only field map typed as both CanvasMediaBase and CanvasMedia.
 */
package com.nordavan.callin.type

class CanvasMediaImageMap(
  __fields: Map<String, Any?>,
) : CanvasMediaBaseMap, CanvasMediaMap, Map<String, Any?> by __fields
