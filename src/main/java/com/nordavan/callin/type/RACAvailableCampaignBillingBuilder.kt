/*
 * Stores available-campaign billing values in the builder's field map, keyed by property name, and
 * wraps that map on build.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class RACAvailableCampaignBillingBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Reading this before assigning it throws, because the key is absent from the map.
   */
  public var cplv: Double by __fields

  public var min_viewers: Double by __fields

  public var max_payable_viewers: Double? by __fields

  public fun build(): RACAvailableCampaignBillingMap = RACAvailableCampaignBillingMap(
      __fields = __fields,
  )
}
