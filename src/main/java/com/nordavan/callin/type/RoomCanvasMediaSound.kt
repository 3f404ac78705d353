/*
 * Its companion holds an ObjectType named RoomCanvasMediaSound, and instances have no members.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class RoomCanvasMediaSound {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RoomCanvasMediaSound").build()
  }
}
