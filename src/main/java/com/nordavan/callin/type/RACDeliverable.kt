package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class RACDeliverable {
  public companion object {
    /**
     * An object type with only a name. No interfaces or fields are declared.
     */
    public val type: ObjectType = ObjectType.Builder("RACDeliverable").build()
  }
}
