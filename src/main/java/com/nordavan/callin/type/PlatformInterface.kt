/*
 * Exposes the PlatformInterface schema type and a builder entry point for implementations under a
 * caller-chosen __typename.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.InterfaceType

public class PlatformInterface {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PlatformInterface").build()
  }
}

/**
 * Sets __typename before running block, so block can still overwrite it.
 */
public fun BuilderScope.buildOtherPlatformInterface(__typename: String,
    block: OtherPlatformInterfaceBuilder.() -> Unit): OtherPlatformInterfaceMap =
    OtherPlatformInterfaceBuilder(this.customScalarAdapters).apply {
        this.__typename = __typename
        block()
    }.build()
