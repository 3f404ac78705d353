package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class RACDeliverableBilling {
  public companion object {
    /**
     * The name must stay identical to the GraphQL type RACDeliverableBilling.
     */
    public val type: ObjectType = ObjectType.Builder("RACDeliverableBilling").build()
  }
}
