/*
 * Builds a SubscriptionMap from a builder block using the scope's scalar adapters.
 */
@file:JvmName("SubscriptionKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildSubscription(block: SubscriptionBuilder.() -> Unit): SubscriptionMap {
  val __builder = SubscriptionBuilder(customScalarAdapters)
  // Set before the block runs, so the block can override it.
  __builder.__typename = "Subscription"
  block.invoke(__builder)
  return __builder.build()
}
