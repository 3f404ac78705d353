/*
 * Collects arbitrary fields in the inherited __fields map and wraps them as an
 * OtherCanvasMediaBaseMap on build.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherCanvasMediaBaseBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherCanvasMediaBaseMap = OtherCanvasMediaBaseMap(__fields)
}
