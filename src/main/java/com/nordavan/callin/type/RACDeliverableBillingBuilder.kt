/*
 * Stores the deliverable's cplv, viewers and earnings in ObjectBuilder's field map through
 * delegated properties, and build wraps that map in a RACDeliverableBillingMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * A builder for [RACDeliverableBillingMap].
 */
class RACDeliverableBillingBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var cplv: Double by __fields

  var viewers: Int by __fields

  var earnings: Double by __fields

  fun build(): RACDeliverableBillingMap = RACDeliverableBillingMap(__fields)
}
