/*
 * Declares PlatformStream as an object type implementing PlatformInterface, plus a builder entry
 * point.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class PlatformStream {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PlatformStream").interfaces(listOf(
        PlatformInterface.type)).build()
  }
}

/**
 * __typename is set to PlatformStream first, so a block that assigns it overrides that default.
 */
public fun BuilderScope.buildPlatformStream(block: PlatformStreamBuilder.() -> Unit):
    PlatformStreamMap = PlatformStreamBuilder(this.customScalarAdapters).apply {
    this.__typename = "PlatformStream"
    block()
}.build()
