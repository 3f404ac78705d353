package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * The caller must supply __typename, since a union value needs a concrete member type.
 */
inline fun BuilderScope.buildOtherPlatformUnion(__typename: String, block: OtherPlatformUnionBuilder.() -> Unit): OtherPlatformUnionMap {
  val builder = OtherPlatformUnionBuilder(this.customScalarAdapters)
  builder.set__typename(__typename)
  builder.block()
  return builder.build()
}
