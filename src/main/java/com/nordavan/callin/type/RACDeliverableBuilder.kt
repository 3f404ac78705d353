/*
 * Gathers deliverable fields into ObjectBuilder's field map, including a nested billing map and an
 * optional campaign map, and build wraps that map in a RACDeliverableMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * A builder for [RACDeliverableMap].
 */
class RACDeliverableBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var id: String by __fields

  var status: Double by __fields

  var verified: Double by __fields

  var url: String by __fields

  var billing: RACDeliverableBillingMap by __fields

  /**
   * Declared nullable, like end_seconds, so null is an accepted value for this key.
   */
  var campaign: RACLimitedCampaignMap? by __fields

  var start_seconds: Double by __fields

  var end_seconds: Double? by __fields

  fun build(): RACDeliverableMap = RACDeliverableMap(__fields)
}
