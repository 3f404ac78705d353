/*
 * Declares the two Float fields of the eligible campaign billing fragment, which
 * RACCampaignItemSelections nests under billing when __typename is RACEligibleCampaignBilling.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLFloat

object RACEligibleCampaignBillingItemSelections {
  /**
   * cplv must be present, while offer may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cplv",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offer",
      type = GraphQLFloat.type
    ).build(),
  )
}
