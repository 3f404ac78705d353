/*
 * Declares the UnknownType object type descriptor, built with no interfaces.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class UnknownType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UnknownType")
      .build()
  }
}
