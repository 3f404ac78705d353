/*
 * Declares the PlatformAuth object type, registered as implementing PlatformInterface, and a
 * builder function that returns the filled map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class PlatformAuth {
  companion object {
    val type: ObjectType = ObjectType.Builder("PlatformAuth")
        .interfaces(listOf(PlatformInterface.type))
        .build()
  }
}

fun BuilderScope.buildPlatformAuth(block: PlatformAuthBuilder.() -> Unit): PlatformAuthMap {
  val builder = PlatformAuthBuilder(customScalarAdapters)
  // This is set before block runs, so block may still overwrite it.
  builder.__typename = "PlatformAuth"
  block(builder)
  return builder.build()
}
