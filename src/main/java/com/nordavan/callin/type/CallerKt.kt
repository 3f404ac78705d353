/*
 * Builds a CallerMap, presetting __typename to Caller before block sets the fields.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildCaller(block: CallerBuilder.() -> Unit): CallerMap {
  val builder = CallerBuilder(customScalarAdapters)
  builder.__typename = "Caller"
  block(builder)
  return builder.build()
}
