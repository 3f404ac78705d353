/*
 * Builds a CanvasMap, setting __typename before the caller's block, which may still overwrite it.
 */
@file:JvmName("CanvasKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCanvas(block: CanvasBuilder.() -> Unit): CanvasMap =
    CanvasBuilder(customScalarAdapters).apply {
  `__typename` = "Canvas"
  block()
}.build()
