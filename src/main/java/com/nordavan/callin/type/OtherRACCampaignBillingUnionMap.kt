/*
 * RACCampaignBillingUnionMap backed entirely by the delegated __fields map.
 */
package com.nordavan.callin.type

class OtherRACCampaignBillingUnionMap(
  __fields: Map<String, Any?>
) : RACCampaignBillingUnionMap, Map<String, Any?> by __fields
