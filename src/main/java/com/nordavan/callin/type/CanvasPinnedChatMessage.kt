/*
 * Exposes only the schema ObjectType named CanvasPinnedChatMessage, built with no fields set.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class CanvasPinnedChatMessage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CanvasPinnedChatMessage").build()
  }
}
