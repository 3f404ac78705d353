/*
 * Creates a builder, tags its typename, runs the caller's block, then wraps the fields.
 */
@file:JvmName("RACLimitedCampaignKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "USELESS_CAST")
internal fun BuilderScope.buildRACLimitedCampaign(block: RACLimitedCampaignBuilder.() ->
    Unit): RACLimitedCampaignMap {
  val builder = RACLimitedCampaignBuilder(customScalarAdapters)
  builder.__typename = "RACLimitedCampaign"
  // Runs after the typename is set, so the block can overwrite it.
  block(builder)
  return builder.build()
}
