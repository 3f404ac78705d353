/*
 * Declares the LkRoom union over LkRoomStatus and UnknownType.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.UnionType

class LkRoom {
  companion object {
    val type: UnionType = UnionType("LkRoom", LkRoomStatus.type, UnknownType.type)
  }
}
