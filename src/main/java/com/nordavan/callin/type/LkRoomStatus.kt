/*
 * Holds only the schema ObjectType descriptor named LkRoomStatus.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class LkRoomStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("LkRoomStatus").build()
  }
}
