/*
 * Describes a light GraphQL query that asks for just one room's id and thumbnail, with none of the
 * room state that RoomQuery fetches. It follows the same pattern: the roomId variable goes out
 * through a variables adapter, the reply comes back through a response adapter into Data, and the
 * companion can build fake replies for tests.
 */
package com.nordavan.callin.query.content.room

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.query.content.room.adapter.RoomThumbnailQuery_ResponseAdapter
import com.nordavan.callin.query.content.room.adapter.RoomThumbnailQuery_VariablesAdapter
import com.nordavan.callin.query.content.room.selections.RoomThumbnailQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * Fetch room's thumbnail
 */
data class RoomThumbnailQuery(val roomId: String) : Query<RoomThumbnailQuery.Data> {

  /**
   * room is non-null here, so this type cannot represent a reply that lacks a room.
   */
  data class Data(
    val room: Room
  ) : Query.Data

  /**
   * thumbnail is nullable, so a room with no thumbnail yields null rather than an empty value.
   */
  data class Room(
    val id: String,
    val thumbnail: String?
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Sends roomId as the value of the ID! variable $roomId.
    RoomThumbnailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
    RoomThumbnailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Query.type
  )
    .selections(RoomThumbnailQuerySelections.__root)
    .build()

  companion object {
    // Returned by id(); it must keep describing the same operation as OPERATION_DOCUMENT.
    const val OPERATION_ID: String =
      "6bd1e18b986aca39195a2a94165b925b5577383402160449d0f6758ecd2e3592"

    const val OPERATION_NAME: String = "RoomThumbnail"

    // Uses no fragments, so the reply holds only these two scalar fields; \$ prevents Kotlin
    // interpolation.
    val OPERATION_DOCUMENT: String
      get() = "query RoomThumbnail(\$roomId: ID!) { room(id: \$roomId) { id thumbnail } }"

    // Fake-data builder for tests; unset fields come from the resolver, which by default covers
    // the whole schema.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
      RoomThumbnailQuery_ResponseAdapter.Data,
      RoomThumbnailQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}
