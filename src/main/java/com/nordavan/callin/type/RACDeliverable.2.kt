package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildRACDeliverable(block: RACDeliverableBuilder.() -> Unit): RACDeliverableMap {
    val builder = RACDeliverableBuilder(customScalarAdapters)
    builder.__typename = "RACDeliverable"
    // Typename is set first here too, so the block may still override it.
    builder.block()
    return builder.build()
}
