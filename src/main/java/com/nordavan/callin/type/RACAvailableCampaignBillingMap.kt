/*
 * Read-only view over built fields, usable wherever a campaign billing union value is expected.
 */
package com.nordavan.callin.type

class RACAvailableCampaignBillingMap(
  __fields: Map<String, Any?>,
) : RACCampaignBillingUnionMap, Map<String, Any?> by __fields
