/*
 * Read-only map view that hands every Map call to the supplied fields.
 */
package com.nordavan.callin.type

class RACDeliverableBillingMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
