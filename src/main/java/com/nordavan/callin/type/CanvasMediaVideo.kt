/*
 * Declares the CanvasMediaVideo object type by name and registers it as implementing the
 * CanvasMediaBase interface.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class CanvasMediaVideo {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CanvasMediaVideo")
        .interfaces(
          listOf(
            com.nordavan.callin.type.CanvasMediaBase.type
          )
        )
        .build()
  }
}
