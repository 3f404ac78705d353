/*
 * Declares no typed properties; build() wraps whatever __fields holds in an OtherCanvasMediaMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherCanvasMediaBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherCanvasMediaMap = OtherCanvasMediaMap(__fields)
}
