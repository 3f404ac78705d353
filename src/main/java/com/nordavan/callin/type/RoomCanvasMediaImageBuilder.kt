/*
 * Gathers the fields of a RoomCanvasMediaImage object in the inherited __fields map. Calling
 * build() wraps that map in a RoomCanvasMediaImageMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

public class RoomCanvasMediaImageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var id: kotlin.String by __fields

  public var isActive: kotlin.Boolean by __fields

  /**
   * Unlike the other properties, this one goes through a nullable Long adapter, so it can hold
   * null.
   */
  public var attachedAt: kotlin.Long? by BuilderProperty(LongAdapter.nullable())

  public var media: com.nordavan.callin.type.CanvasMediaImageMap by __fields

  public fun `build`(): RoomCanvasMediaImageMap = RoomCanvasMediaImageMap(__fields)
}
