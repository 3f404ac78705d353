/*
 * Fills in a page of canvas media one property at a time, storing each value under its own name in
 * the shared __fields map. build then wraps that same map in a CanvasMediaPageMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class CanvasMediaPageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
    public var hasNextPage: Boolean by __fields

    public var cursor: String? by __fields

    public var canvasMedia: List<CanvasMediaMap> by __fields

    public fun build(): CanvasMediaPageMap = CanvasMediaPageMap(__fields)
}
