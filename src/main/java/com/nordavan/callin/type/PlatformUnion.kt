/*
 * Declares the PlatformUnion schema type over two member types, plus a builder for other members.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.UnionType

public class PlatformUnion {
  public companion object {
    public val type: UnionType = UnionType("PlatformUnion",
        PlatformAuth.type,
        CustomRtmp.type)
  }
}

/**
 * Inline builder: __typename is set before block runs, then build returns the map.
 */
inline fun BuilderScope.buildOtherPlatformUnion(__typename: String, block: OtherPlatformUnionBuilder.() -> Unit): OtherPlatformUnionMap {
  val builder = OtherPlatformUnionBuilder(this.customScalarAdapters)
  builder.__typename = __typename
  builder.block()
  return builder.build()
}
