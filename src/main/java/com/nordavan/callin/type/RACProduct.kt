/*
 * Declares the RACProduct schema type and a public inline builder that produces its field map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

@Suppress("UNUSED_PARAMETER")
class RACProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("RACProduct").build()
  }
}

public inline fun BuilderScope.buildRACProduct(block: RACProductBuilder.() -> Unit):
    RACProductMap = RACProductBuilder(customScalarAdapters).apply {
  // Set before the block so the block may override it.
  __typename = "RACProduct"
  block(this)
}.build()
