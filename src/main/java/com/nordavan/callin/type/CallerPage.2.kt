package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCallerPage(block: CallerPageBuilder.() -> Unit): CallerPageMap {
  val builder = CallerPageBuilder(customScalarAdapters)
  // __typename is assigned before block runs, so block can still overwrite it.
  builder.__typename = "CallerPage"
  block(builder)
  return builder.build()
}
