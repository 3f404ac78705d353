/*
 * Builds a UserBase map for a concrete typename the caller picks, using the scope's custom scalar
 * adapters.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildOtherUserBase(__typename: String, block:
    OtherUserBaseBuilder.() -> Unit): OtherUserBaseMap {
  val builder = OtherUserBaseBuilder(customScalarAdapters)
  // The typename is set before the block runs.
  builder.__typename = __typename
  builder.block()
  return builder.build()
}
