/*
 * Builds a CallerChangeMap. It sets __typename before running block, so block can overwrite it,
 * and then returns the built map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildCallerChange(block: CallerChangeBuilder.() -> Unit): CallerChangeMap {
  val builder = CallerChangeBuilder(customScalarAdapters)
  builder.__typename = "CallerChange"
  block(builder)
  return builder.build()
}
