/*
 * Collects limited campaign fields in a map and wraps them as RACLimitedCampaignMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "USELESS_CAST")
class RACLimitedCampaignBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored under the key "product", so reading it before assignment throws.
   */
  var product: RACProductMap by __fields

  fun build(): RACLimitedCampaignMap = RACLimitedCampaignMap(__fields)
}
