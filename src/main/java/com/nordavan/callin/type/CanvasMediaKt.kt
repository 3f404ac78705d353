/*
 * Builds a CanvasMedia union member map under a type name the caller chooses.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherCanvasMedia(__typename: String, block: OtherCanvasMediaBuilder.() -> Unit): OtherCanvasMediaMap = OtherCanvasMediaBuilder(customScalarAdapters).apply {
  this.__typename = __typename
  block()
}.build()
