/*
 * Declares the billing union type, whose possible members are the eligible and available campaign
 * billing object types.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.UnionType

public class RACCampaignBillingUnion {
  public companion object {
    public val type: UnionType = UnionType("RACCampaignBillingUnion",
        RACEligibleCampaignBilling.type, RACAvailableCampaignBilling.type)
  }
}
