/*
 * Declares the Mutation root type descriptor and a builder helper that sets __typename to
 * "Mutation" before running the caller's block, so the block can still override it.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}

inline fun BuilderScope.buildMutation(block: MutationBuilder.() -> Unit): MutationMap {
  val builder = MutationBuilder(this.customScalarAdapters)
  builder.__typename = "Mutation"
  builder.block()
  return builder.build()
}
