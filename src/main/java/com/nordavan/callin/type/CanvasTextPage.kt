/*
 * Exposes the CanvasTextPage schema object type through a companion value.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class CanvasTextPage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CanvasTextPage").build()
  }
}
