/*
 * A read-only field map that passes every Map member to the wrapped map.
 */
package com.nordavan.callin.type

public class RoomCanvasMediaMap(
  `__fields`: kotlin.collections.Map<kotlin.String, kotlin.Any?>,
) : kotlin.collections.Map<kotlin.String, kotlin.Any?> by __fields
