/*
 * Creates a CanvasTextPageBuilder from the scope's adapters, tags __typename before block runs,
 * and returns the built CanvasTextPageMap.
 */
@file:JvmName("CanvasTextPageKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCanvasTextPage(block: CanvasTextPageBuilder.() -> Unit):
    CanvasTextPageMap {
  val builder = CanvasTextPageBuilder(customScalarAdapters)
  builder.__typename = "CanvasTextPage"
  builder.block()
  return builder.build()
}
