/*
 * Declares the CanvasMediaSound object type as an implementation of the CanvasMediaBase interface.
 * buildCanvasMediaSound presets __typename, then runs the caller's block on a fresh builder and
 * builds the resulting map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class CanvasMediaSound {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CanvasMediaSound")
        .interfaces(
          listOf(
            com.nordavan.callin.type.CanvasMediaBase.type
          )
        )
        .build()
  }
}

public inline fun BuilderScope.buildCanvasMediaSound(block: CanvasMediaSoundBuilder.() -> Unit):
    CanvasMediaSoundMap {
  val builder = CanvasMediaSoundBuilder(customScalarAdapters)
  builder.__typename = "CanvasMediaSound"
  return builder.apply(block).build()
}
