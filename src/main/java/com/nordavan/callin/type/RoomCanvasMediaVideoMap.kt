/*
 * Read-only map of video fields; every call delegates to the given map.
 */
package com.nordavan.callin.type

@Suppress("UNCHECKED_CAST")
class RoomCanvasMediaVideoMap(`__fields`: Map<String, Any?>) : Map<String, Any?> by
    `__fields`
