/*
 * Builder with no typed properties; build() wraps the entries collected in the inherited __fields
 * in an OtherRACCampaignBillingUnionMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherRACCampaignBillingUnionBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherRACCampaignBillingUnionMap = OtherRACCampaignBillingUnionMap(__fields)
}
