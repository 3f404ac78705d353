/*
 * Builds an overlay map: tag the typename, run the block, wrap the fields.
 */
@file:JvmName("RACOverlayKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "USELESS_CAST")
internal fun BuilderScope.buildRACOverlay(block: RACOverlayBuilder.() -> Unit): RACOverlayMap {
  val builder = RACOverlayBuilder(customScalarAdapters)
  builder.__typename = "RACOverlay"
  // Runs last, so the block can replace the typename.
  block(builder)
  return builder.build()
}
