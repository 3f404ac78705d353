/*
 * Builds a CanvasThemePageMap from a caller's block, setting its GraphQL type name before the
 * block runs.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildCanvasThemePage(block: CanvasThemePageBuilder.() -> Unit): CanvasThemePageMap {
  val builder = CanvasThemePageBuilder(customScalarAdapters)
  builder.__typename = "CanvasThemePage"
  builder.block()
  return builder.build()
}
