/*
 * Builds a billing union value whose typename the caller supplies rather than a fixed one; the
 * typename is set before the block runs.
 */
@file:JvmName("RACCampaignBillingUnionKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildOtherRACCampaignBillingUnion(__typename: String,
    block: OtherRACCampaignBillingUnionBuilder.() -> Unit): OtherRACCampaignBillingUnionMap {
  val builder = OtherRACCampaignBillingUnionBuilder(customScalarAdapters)
  builder.__typename = __typename
  block.invoke(builder)
  return builder.build()
}
