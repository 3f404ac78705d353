/*
 * Builds an available-campaign billing map: the typename is fixed first, then the caller's block
 * fills fields, then the map is wrapped.
 */
@file:JvmName("RACAvailableCampaignBillingKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildRACAvailableCampaignBilling(block:
    RACAvailableCampaignBillingBuilder.() -> Unit): RACAvailableCampaignBillingMap {
  val builder = RACAvailableCampaignBillingBuilder(customScalarAdapters)
  builder.__typename = "RACAvailableCampaignBilling"
  block.invoke(builder)
  return builder.build()
}
