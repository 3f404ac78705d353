/*
 * Builds a CanvasTextMap: tags __typename as CanvasText, runs block, then calls build, so block
 * can override the tag.
 */
@file:JvmName("CanvasTextKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCanvasText(block: CanvasTextBuilder.() -> Unit): CanvasTextMap {
  val builder = CanvasTextBuilder(customScalarAdapters)
  builder.__typename = "CanvasText"
  builder.block()
  return builder.build()
}
