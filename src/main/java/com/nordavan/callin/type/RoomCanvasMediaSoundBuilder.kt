/*
 * Gathers the fields of a RoomCanvasMediaSound object in the inherited __fields map. Calling
 * build() wraps that map in a RoomCanvasMediaSoundMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

public class RoomCanvasMediaSoundBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var id: kotlin.String by __fields

  public var isActive: kotlin.Boolean by __fields

  /**
   * Unlike the other properties, this one goes through a nullable Long adapter, so it can hold
   * null.
   */
  public var attachedAt: kotlin.Long? by BuilderProperty(LongAdapter.nullable())

  public var media: com.nordavan.callin.type.CanvasMediaSoundMap by __fields

  public fun `build`(): RoomCanvasMediaSoundMap = RoomCanvasMediaSoundMap(__fields)
}
