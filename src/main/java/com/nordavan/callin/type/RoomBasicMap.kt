package com.nordavan.callin.type

/**
 * Read-only map of the fields of a built RoomBasic object.
 */
public class RoomBasicMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
