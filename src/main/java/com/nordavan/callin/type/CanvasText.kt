/*
 * Exposes the schema object type named CanvasText through a companion value.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class CanvasText {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CanvasText").build()
  }
}
