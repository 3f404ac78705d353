/*
 * Read-only map of Subscription field values, delegating every Map operation to the given fields.
 */
package com.nordavan.callin.type

class SubscriptionMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
