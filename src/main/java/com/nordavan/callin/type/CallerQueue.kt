package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class CallerQueue {
  public companion object {
    /**
     * The descriptor is built from the name alone, with no interfaces attached.
     */
    public val type: ObjectType = ObjectType.Builder("CallerQueue").build()
  }
}
