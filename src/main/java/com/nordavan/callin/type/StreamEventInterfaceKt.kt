/*
 * Builds a StreamEventInterface value for a caller-chosen concrete __typename. The name is set
 * before block runs, so block may overwrite it, and the contract promises that block runs exactly
 * once.
 */
@file:JvmName("StreamEventInterfaceKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
public inline fun BuilderScope.buildOtherStreamEventInterface(__typename: String, block: OtherStreamEventInterfaceBuilder.() -> Unit): OtherStreamEventInterfaceMap{
  contract {
    callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
  }

  return OtherStreamEventInterfaceBuilder(customScalarAdapters).apply { this.__typename = __typename }.apply(block).build()
}
