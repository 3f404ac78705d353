/*
 * Lets one field map serve as both an LkRoomMap and a ChatEventPayloadMap.
 */
package com.nordavan.callin.type

public class UnknownTypeMap(
  __fields: Map<String, Any?>,
) : LkRoomMap, ChatEventPayloadMap, Map<String, Any?> by __fields
