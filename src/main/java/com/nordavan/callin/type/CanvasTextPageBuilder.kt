/*
 * Collects one page of CanvasText results, namely a next-page flag, an optional cursor and a list
 * of possibly null CanvasTextMap entries, into the inherited __fields map, then wraps it in a
 * CanvasTextPageMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class CanvasTextPageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val hasNextPageDelegate: MutableMap<String, Any?> = __fields

  private val cursorDelegate: MutableMap<String, Any?> = __fields

  private val textsDelegate: MutableMap<String, Any?> = __fields

  public var hasNextPage: Boolean by hasNextPageDelegate

  /**
   * Nullable, but the key must still be set before this is read.
   */
  public var cursor: String? by cursorDelegate

  public var texts: List<CanvasTextMap?> by textsDelegate

  public fun build(): CanvasTextPageMap = CanvasTextPageMap(__fields)
}
