/*
 * Builds a campaign map: sets the RACCampaign typename, applies the caller's block to fill fields,
 * then wraps them.
 */
@file:JvmName("RACCampaignKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildRACCampaign(block: RACCampaignBuilder.() -> Unit): RACCampaignMap {
  val builder = RACCampaignBuilder(customScalarAdapters)
  builder.__typename = "RACCampaign"
  block.invoke(builder)
  return builder.build()
}
