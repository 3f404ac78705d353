/*
 * Exposes __fields as a CanvasMediaMap by delegating every Map call.
 */
package com.nordavan.callin.type

class OtherCanvasMediaMap(
  __fields: Map<String, Any?>
) : CanvasMediaMap, Map<String, Any?> by __fields
