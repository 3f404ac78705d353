/*
 * Map view of a built sound, usable as either CanvasMediaBaseMap or CanvasMediaMap.
 */
package com.nordavan.callin.type

public class CanvasMediaSoundMap(
  __fields: Map<String, Any?>,
) : CanvasMediaBaseMap,
    CanvasMediaMap,
    Map<String, Any?> by __fields
