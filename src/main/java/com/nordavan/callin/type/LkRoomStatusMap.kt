/*
 * Read-only LkRoomMap view that delegates every Map call to __fields.
 */
package com.nordavan.callin.type

class LkRoomStatusMap(
  __fields: Map<String, Any?>
) : LkRoomMap, Map<String, Any?> by __fields
