/*
 * Builds a CanvasMediaBase result map under a type name the caller chooses.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherCanvasMediaBase(__typename: String, block: OtherCanvasMediaBaseBuilder.() -> Unit): OtherCanvasMediaBaseMap = OtherCanvasMediaBaseBuilder(customScalarAdapters).apply {
  // Set first, so block can still overwrite it.
  this.__typename = __typename
  block()
}.build()
