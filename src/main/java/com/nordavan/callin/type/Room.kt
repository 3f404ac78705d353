/*
 * Exposes the GraphQL object type named Room as a companion constant.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class Room {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Room").build()
  }
}
