/*
 * Collects RoomCanvasMediaVideo field values into the inherited __fields map, keyed by property
 * name; build() wraps that map as a RoomCanvasMediaVideoMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

@ApolloExperimental
@ApolloInternal
@Suppress("UNCHECKED_CAST")
class RoomCanvasMediaVideoBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  /**
   * Map-delegated, so reading before assignment throws NoSuchElementException.
   */
  var id: String
    by __fields

  var isActive: Boolean
    by __fields

  /**
   * Stored through a nullable Long adapter rather than directly, so null is allowed.
   */
  var attachedAt: Long?
    by BuilderProperty(LongAdapter.nullable())

  var media: CanvasMediaVideoMap
    by __fields

  fun build(): RoomCanvasMediaVideoMap = RoomCanvasMediaVideoMap(__fields)
}
