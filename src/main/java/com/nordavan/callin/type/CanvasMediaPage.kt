/*
 * Declares the CanvasMediaPage object type and an inline builder that fills its map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class CanvasMediaPage {
  companion object {
    /**
     * Lists PageInfo among its interfaces.
     */
    val type: ObjectType = ObjectType.Builder("CanvasMediaPage")
        .interfaces(listOf(PageInfo.type))
        .build()
  }
}

public inline fun BuilderScope.buildCanvasMediaPage(block: CanvasMediaPageBuilder.() -> Unit):
    CanvasMediaPageMap {
  val builder = CanvasMediaPageBuilder(customScalarAdapters)
  // Set before block runs, so block may still replace it.
  builder.__typename = "CanvasMediaPage"
  return builder.apply(block).build()
}
