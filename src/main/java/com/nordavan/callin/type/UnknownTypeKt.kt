/*
 * Creates an UnknownTypeMap, tagging __typename as UnknownType before the caller's block runs so
 * the block can override it.
 */
@file:JvmName("UnknownTypeKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildUnknownType(block: UnknownTypeBuilder.() -> Unit): UnknownTypeMap {
  return UnknownTypeBuilder(customScalarAdapters).apply{
    __typename = "UnknownType"
  }.apply(block).build()
}
