/*
 * Collects a page of built themes, a next-page flag and a cursor into a field map, which build
 * wraps as a CanvasThemePageMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CanvasThemePageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var hasNextPage: Boolean
    by __fields

  var cursor: String?
    by __fields

  var themes: List<CanvasThemeMap>
    by __fields

  fun build(): CanvasThemePageMap = CanvasThemePageMap(__fields)
}
