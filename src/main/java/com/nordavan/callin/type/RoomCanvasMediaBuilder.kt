/*
 * Assembles a RoomCanvasMediaMap. id, isActive and media are stored directly in the inherited
 * __fields map under their property names. attachedAt goes through a nullable Long adapter so it
 * can be null. build() wraps the collected map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

public class RoomCanvasMediaBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  public var id: String by __fields

  public var isActive: Boolean by __fields

  public var attachedAt: kotlin.Long? by
      BuilderProperty(LongAdapter.nullable())

  public var media: com.nordavan.callin.type.CanvasMediaMap by __fields

  public fun build(): RoomCanvasMediaMap = RoomCanvasMediaMap(__fields)
}
