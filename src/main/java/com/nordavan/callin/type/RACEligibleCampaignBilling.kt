package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class RACEligibleCampaignBilling {
  companion object {
    /**
     * Carries only the GraphQL type name; no fields or interfaces are declared on it.
     */
    val type: ObjectType =
        ObjectType.Builder("RACEligibleCampaignBilling").build()
  }
}
