/*
 * Creates a RoomCanvasTextBuilder, sets __typename to RoomCanvasText, applies the block and
 * returns the map; setting id and isActive yields keys __typename, id and isActive.
 */
@file:JvmName("RoomCanvasTextKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.BuilderScope

@ApolloExperimental
@ApolloInternal
@Suppress("UNCHECKED_CAST")
fun BuilderScope.buildRoomCanvasText(block: RoomCanvasTextBuilder.() -> Unit): RoomCanvasTextMap {
  val builder = RoomCanvasTextBuilder(customScalarAdapters)
  builder.__typename = "RoomCanvasText"
  return builder.apply(block).build()
}
