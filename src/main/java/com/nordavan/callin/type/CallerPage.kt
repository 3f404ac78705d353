/*
 * Declares the CallerPage object type, which implements the Page interface. It also provides a
 * builder entry point that presets __typename and then applies block to a CallerPageBuilder.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class CallerPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("CallerPage")
        .interfaces(listOf(Page.type))
        .build()
  }
}

public inline fun BuilderScope.buildCallerPage(block: CallerPageBuilder.() -> Unit): CallerPageMap {
  val builder = CallerPageBuilder(customScalarAdapters)
  builder.__typename = "CallerPage"
  block(builder)
  return builder.build()
}
