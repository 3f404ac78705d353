/*
 * Declares the Clip object type and a builder-scope helper that fills a ClipBuilder through a
 * block and returns its map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class Clip {
  companion object {
    val type: ObjectType = ObjectType.Builder("Clip").build()
  }
}

inline fun BuilderScope.buildClip(block: ClipBuilder.() -> Unit): ClipMap  {
  val builder = ClipBuilder(customScalarAdapters)
  // The type name is set before the block runs, so every returned map carries it.
  builder.__typename = "Clip"
  return builder.apply(block).build()
}
