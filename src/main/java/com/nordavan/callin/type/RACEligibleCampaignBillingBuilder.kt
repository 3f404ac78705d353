/*
 * Holds cplv and the optional offer in ObjectBuilder's field map; buildRACEligibleCampaignBilling
 * drives it, and build wraps those fields in a RACEligibleCampaignBillingMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * A builder for [RACEligibleCampaignBillingMap].
 */
class RACEligibleCampaignBillingBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var cplv: Double by __fields

  var offer: Double? by __fields

  fun build(): RACEligibleCampaignBillingMap = RACEligibleCampaignBillingMap(__fields)
}
