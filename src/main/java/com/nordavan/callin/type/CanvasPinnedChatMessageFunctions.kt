/*
 * Builds a CanvasPinnedChatMessageMap: __typename is set before the caller's block runs, so the
 * block may overwrite it, and build is called last.
 */
@file:JvmName("CanvasPinnedChatMessageKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCanvasPinnedChatMessage(block:
    CanvasPinnedChatMessageBuilder.() -> Unit): CanvasPinnedChatMessageMap {
  val builder = CanvasPinnedChatMessageBuilder(this.customScalarAdapters)
  builder.__typename = "CanvasPinnedChatMessage"
  return builder.apply(block).build()
}
