/*
 * Collects campaign fields into the builder's map, each keyed by its property name, and wraps that
 * map as a campaign map on build.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class RACCampaignBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var id: String by __fields

  public var product: RACProductMap by __fields

  public var overlay: RACOverlayMap by __fields

  /**
   * Accepts any map implementing the billing union marker, such as the available-campaign billing
   * map.
   */
  public var billing: RACCampaignBillingUnionMap by __fields

  public var script: String by __fields

  public fun build(): RACCampaignMap = RACCampaignMap(
      __fields = __fields,
  )
}
