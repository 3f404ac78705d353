/*
 * Builds a StreamEvent union member under any given __typename using OtherStreamEventBuilder: the
 * typename is written first, then block fills in fields, then build returns the map.
 */
@file:JvmName("StreamEventKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
public inline fun BuilderScope.buildOtherStreamEvent(__typename: String, block: OtherStreamEventBuilder.() -> Unit): OtherStreamEventMap{
  contract {
    callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
  }

  return OtherStreamEventBuilder(customScalarAdapters).apply { this.__typename = __typename }.apply(block).build()
}
