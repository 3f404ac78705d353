/*
 * Declares the PlatformBase object type with no interfaces, and a builder function that stamps the
 * typename, applies the caller's block and builds a PlatformBaseMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class PlatformBase {
  companion object {
    val type: ObjectType = ObjectType.Builder("PlatformBase").build()
  }
}

public fun BuilderScope.buildPlatformBase(block: PlatformBaseBuilder.() -> Unit): PlatformBaseMap =
    PlatformBaseBuilder(this.customScalarAdapters).apply {
        this.__typename = "PlatformBase"
        block()
    }.build()
