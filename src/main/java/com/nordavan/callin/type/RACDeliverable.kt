/*
 * Exposes the deliverable object type and a builder function that tags the typename, applies the
 * caller's block, then builds.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class RACDeliverable {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RACDeliverable").build()
  }
}

/**
 * Not inline, unlike the campaign build helpers, so the block is passed as a function object.
 */
fun BuilderScope.buildRACDeliverable(block: RACDeliverableBuilder.() -> Unit): RACDeliverableMap {
    val builder = RACDeliverableBuilder(customScalarAdapters)
    builder.__typename = "RACDeliverable"
    builder.block()
    return builder.build()
}
