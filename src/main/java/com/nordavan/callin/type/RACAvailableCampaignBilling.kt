/*
 * Holds only the GraphQL object type named RACAvailableCampaignBilling.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class RACAvailableCampaignBilling {
  companion object {
    val type: ObjectType = ObjectType.Builder("RACAvailableCampaignBilling").build()
  }
}
