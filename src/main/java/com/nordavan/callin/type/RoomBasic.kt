package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class RoomBasic {
  public companion object {
    /**
     * A descriptor holding only the name "RoomBasic", which is distinct from the Room type.
     */
    public val type: ObjectType = ObjectType.Builder("RoomBasic").build()
  }
}
