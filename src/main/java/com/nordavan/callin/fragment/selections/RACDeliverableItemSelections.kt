/*
 * Describes the selection tree of the deliverable item fragment: top-level scalars, a nullable
 * campaign object whose product sub-selection sits one level deeper, and a non-null billing
 * object. The private lists build up from the innermost: __product feeds __campaign, and
 * __campaign and __billing both feed __root.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLInt
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.RACDeliverableBilling
import com.nordavan.callin.type.RACLimitedCampaign
import com.nordavan.callin.type.RACProduct

object RACDeliverableItemSelections {
  /**
   * Kotlin initializes object properties in declaration order, so __product must come before
   * __campaign, and __campaign before __root; placed below them, it would still be null when they
   * are built.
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
  )

  /**
   * campaign is typed RACLimitedCampaign without notNull, so a deliverable with no campaign still
   * matches; when it is present, only its product's brand and name are selected.
   */
  private val __campaign: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = RACProduct.type.notNull()
    ).selections(
      selections = __product
    ).build(),
  )

  /**
   * earnings, viewers and cplv are all non-null; viewers is an Int while the other two are Floats.
   */
  private val __billing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "earnings",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewers",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cplv",
      type = GraphQLFloat.type.notNull()
    ).build(),
  )

  /**
   * end_seconds is the only nullable scalar here, so an item with start_seconds 12.5 and
   * end_seconds null fits the declared types.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start_seconds",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end_seconds",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "verified",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "campaign",
      type = RACLimitedCampaign.type
    ).selections(
      selections = __campaign
    ).build(),
    CompiledField.Builder(
      name = "billing",
      type = RACDeliverableBilling.type.notNull()
    ).selections(
      selections = __billing
    ).build(),
  )
}
