/*
 * Builds a UserMap in a BuilderScope, setting its typename to "User" before the caller's block
 * fills fields.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildUser(block: UserBuilder.() -> Unit): UserMap {
  val builder = UserBuilder(customScalarAdapters)
  builder.__typename = "User"

  builder.block()
  return builder.build()
}
