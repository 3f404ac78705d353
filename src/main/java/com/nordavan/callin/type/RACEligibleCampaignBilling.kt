/*
 * Declares the RACEligibleCampaignBilling object type and a builder-scope helper that creates its
 * builder, tags the typename, runs the caller's block and returns the built map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class RACEligibleCampaignBilling {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("RACEligibleCampaignBilling").build()
  }
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "USELESS_CAST")
internal fun BuilderScope.buildRACEligibleCampaignBilling(block: RACEligibleCampaignBillingBuilder.() -> Unit): RACEligibleCampaignBillingMap {
    val builder = RACEligibleCampaignBillingBuilder(customScalarAdapters)
    // Set before the block runs, so the block can still change the typename.
    builder.__typename = "RACEligibleCampaignBilling"
    block(builder)
    return builder.build()
}
