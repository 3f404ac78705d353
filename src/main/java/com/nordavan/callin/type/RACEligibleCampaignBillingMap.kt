/*
 * Wraps a field map as one member of the campaign billing union.
 */
package com.nordavan.callin.type

@Suppress("USELESS_CAST")
class RACEligibleCampaignBillingMap internal constructor(
  __fields: Map<String, Any?>,
) : RACCampaignBillingUnionMap, Map<String, Any?> by __fields
