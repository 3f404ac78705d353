/*
 * Builds a StreamMap. __typename is preset to Stream, the contract guarantees block then runs
 * exactly once to set fields, and build wraps what was collected.
 */
@file:JvmName("StreamKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
public inline fun BuilderScope.buildStream(block: StreamBuilder.() -> Unit): StreamMap{
  contract {
    callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
  }

  return StreamBuilder(customScalarAdapters).apply { __typename = "Stream" }.apply(block).build()
}
