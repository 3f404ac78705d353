/*
 * Collects RoomCanvasText field values into the inherited __fields map, keyed by property name;
 * build() wraps that map as a RoomCanvasTextMap.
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
class RoomCanvasTextBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var id: String
    by __fields

  var isActive: Boolean
    by __fields

  /**
   * Uses a nullable Long adapter rather than plain map storage.
   */
  var attachedAt: Long?
    by BuilderProperty(LongAdapter.nullable())

  var text: CanvasTextMap
    by __fields

  /**
   * Nullable, yet map-delegated: reading it unset throws NoSuchElementException rather than
   * returning null.
   */
  var secondsRemainingIfActive: Double?
    by __fields

  fun build(): RoomCanvasTextMap = RoomCanvasTextMap(__fields)
}
