/*
 * LkRoomMap variant that forwards all Map reads to __fields.
 */
package com.nordavan.callin.type

class OtherLkRoomMap(
  __fields: Map<String, Any?>
) : LkRoomMap, Map<String, Any?> by __fields
