/*
 * Holds one ObjectType named Canvas, built once in the companion object.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class Canvas {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Canvas").build()
  }
}
