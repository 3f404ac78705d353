/*
 * Read-only Map view that forwards all lookups to the map passed in.
 */
package com.nordavan.callin.type

public class RoomAccessMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
