/*
 * Describes the selection tree of the campaign item fragment: scalar id and script at the top,
 * plus three object fields whose sub-selections sit in private lists. Billing is a union, so its
 * list holds __typename and one inline fragment per member type, each reusing one of the two
 * billing fragments' __root lists.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.RACCampaignBillingUnion
import com.nordavan.callin.type.RACOverlay
import com.nordavan.callin.type.RACProduct

object RACCampaignItemSelections {
  /**
   * __typename is selected beside the fragments so the runtime can tell which branch applies:
   * billing with __typename "RACEligibleCampaignBilling" takes cplv and offer, while
   * "RACAvailableCampaignBilling" takes cplv, min_viewers and max_payable_viewers.
   */
  private val __billing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RACAvailableCampaignBilling",
      possibleTypes = listOf("RACAvailableCampaignBilling")
    ).selections(
      selections = RACAvailableCampaignBillingItemSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RACEligibleCampaignBilling",
      possibleTypes = listOf("RACEligibleCampaignBilling")
    ).selections(
      selections = RACEligibleCampaignBillingItemSelections.__root
    ).build(),
  )

  /**
   * Declared above __root because Kotlin sets object properties in declaration order and __root
   * reads this list.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  /**
   * Selects only the overlay's own non-null script, separate from the campaign's top-level script
   * field.
   */
  private val __overlay: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "script",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  /**
   * billing, product and overlay are all notNull objects, so each campaign item carries all three
   * nested selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "script",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "billing",
      type = RACCampaignBillingUnion.type.notNull()
    ).selections(
      selections = __billing
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = RACProduct.type.notNull()
    ).selections(
      selections = __product
    ).build(),
    CompiledField.Builder(
      name = "overlay",
      type = RACOverlay.type.notNull()
    ).selections(
      selections = __overlay
    ).build(),
  )
}
