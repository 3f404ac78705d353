/*
 * Exposes the deliverable billing object type and a builder function that fixes the typename
 * before the caller's block fills fields.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class RACDeliverableBilling {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RACDeliverableBilling").build()
  }
}

fun BuilderScope.buildRACDeliverableBilling(block: RACDeliverableBillingBuilder.() -> Unit):
        RACDeliverableBillingMap {
    val builder = RACDeliverableBillingBuilder(customScalarAdapters)
    // Set first so the built map carries the typename even when the block sets no fields.
    builder.__typename = "RACDeliverableBilling"
    builder.block()
    return builder.build()
}
