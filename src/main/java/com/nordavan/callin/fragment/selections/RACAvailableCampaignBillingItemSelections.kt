/*
 * Declares the Float fields of the available campaign billing fragment, which
 * RACCampaignItemSelections nests under its billing union when __typename is
 * RACAvailableCampaignBilling.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLFloat

object RACAvailableCampaignBillingItemSelections {
  /**
   * max_payable_viewers is the only nullable field of the three.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cplv",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "min_viewers",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "max_payable_viewers",
      type = GraphQLFloat.type
    ).build(),
  )
}
