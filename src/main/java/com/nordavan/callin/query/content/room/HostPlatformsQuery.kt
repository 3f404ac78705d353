/*
 * Defines the HostPlatforms query, which fetches the id, icon and name of every host platform in
 * the room given by roomId. The Query methods give Apollo the operation id, document text and name
 * from the companion object. The roomId variable is written through the variables adapter, and
 * responses are parsed by the response adapter into Data, Room and HostPlatform. The rootField
 * method ties this query's selection tree to the schema's Query type. The companion's Data
 * function builds fake response data from a resolver and a builder block.
 */
package com.nordavan.callin.query.content.room

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.query.content.room.adapter.HostPlatformsQuery_ResponseAdapter
import com.nordavan.callin.query.content.room.adapter.HostPlatformsQuery_VariablesAdapter
import com.nordavan.callin.query.content.room.selections.HostPlatformsQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

data class HostPlatformsQuery(val roomId: String) : Query<HostPlatformsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The only variable, roomId, is written from this instance. It fills $roomId, which the
    // document declares as ID!, so it cannot be null.
    HostPlatformsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The obj() call wraps the Data adapter so that it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = HostPlatformsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Query.type
  ).selections(HostPlatformsQuerySelections.__root).build()

  /**
   * The room field is non-null here, so a response without a room cannot be parsed into Data.
   */
  data class Data(
    val room: Room
  ) : Query.Data

  data class Room(
    val hostPlatforms: List<HostPlatform>
  )

  data class HostPlatform(
    val id: String,
    val icon: String,
    val name: String
  )

  companion object {
    const val OPERATION_ID: String =
        "3f7f644da24ccff6a6b68f09f9ff30595302bb4dc0b7d2aa555059196138d40d"

    /**
     * This getter rebuilds the string on each access. Each ${'$'} emits a literal dollar sign,
     * which keeps Kotlin from treating $roomId as string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query HostPlatforms(${'$'}roomId: ID!) { room(id: ${'$'}roomId) { hostPlatforms { id icon name } } }"

    const val OPERATION_NAME: String = "HostPlatforms"

    /**
     * With the default arguments, the empty block sets no fields. The resolver, built over every
     * schema type, then supplies all the values.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(HostPlatformsQuery_ResponseAdapter.Data, HostPlatformsQuerySelections.__root, "Query",
        GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
