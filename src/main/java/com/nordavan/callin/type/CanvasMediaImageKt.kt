/*
 * Builds a CanvasMediaImage map, setting its type name before the block runs.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildCanvasMediaImage(block: CanvasMediaImageBuilder.() -> Unit): CanvasMediaImageMap = CanvasMediaImageBuilder(customScalarAdapters).apply {
  this.__typename = "CanvasMediaImage"
  block()
}.build()
