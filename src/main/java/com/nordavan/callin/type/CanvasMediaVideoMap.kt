/*
 * A read-only CanvasMediaVideo result that answers every Map call from the given fields.
 */
package com.nordavan.callin.type

public class CanvasMediaVideoMap(
  __fields: Map<String, Any?>,
) : CanvasMediaBaseMap,
    CanvasMediaMap,
    Map<String, Any?> by __fields
