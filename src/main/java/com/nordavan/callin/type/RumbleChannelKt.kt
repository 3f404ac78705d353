/*
 * Creates a RumbleChannelBuilder, sets __typename to RumbleChannel before the caller's block runs,
 * and returns the built map.
 */
@file:JvmName("RumbleChannelKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildRumbleChannel(block: RumbleChannelBuilder.() -> Unit): RumbleChannelMap {
  val builder = RumbleChannelBuilder(customScalarAdapters)
  builder.__typename = "RumbleChannel"
  builder.block()
  return builder.build()
}
