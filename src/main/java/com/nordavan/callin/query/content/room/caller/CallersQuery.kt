/*
 * Describes a GraphQL query, run through Apollo Kotlin, that fetches one room's caller queue:
 * whether it is open, the active caller, the queued callers and a paged overflow list. Apollo
 * calls the Query overrides to get the operation's id, text and name. It writes the roomId, limit
 * and cursor variables through the variables adapter and reads the response into the nested Data
 * classes through the response adapter. The companion's Data function builds fake responses from
 * the schema.
 */
package com.nordavan.callin.query.content.room.caller

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CallerItem
import com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter
import com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_VariablesAdapter
import com.nordavan.callin.query.content.room.caller.selections.CallersQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * Optional.Absent means the cursor was not given at all, which differs from an explicit null
 * passed as Optional.Present(null).
 */
data class CallersQuery(
    val roomId: String,
    val limit: Int,
    val cursor: Optional<String?> = Optional.Absent,
) : Query<CallersQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CallersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<CallersQuery.Data> = CallersQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the selection tree under the schema's Query type, for code that walks fields
     * instead of raw JSON.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Query.type
    ).selections(
      selections = CallersQuerySelections.__root
    ).build()

  data class Data(
    val room: Room,
  ) : Query.Data

  data class Room(
    val callerQueue: CallerQueue,
  )

  /**
   * Only isOpen is required; activeCaller, queue and overflow may each be null in a response.
   */
  data class CallerQueue(
    val isOpen: Boolean,
    val activeCaller: ActiveCaller?,
    val queue: List<Queue>?,
    val overflow: Overflow?,
  )

  /**
   * ActiveCaller, Queue and Item each hold a __typename and the shared CallerItem fragment, so
   * callers in all three places have the same fields.
   */
  data class ActiveCaller(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val callerItem: CallerItem,
    )
  }

  data class Queue(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val callerItem: CallerItem,
    )
  }

  data class Overflow(
    val cursor: String?,
    val totalCount: Int,
    val items: List<Item>,
  )

  data class Item(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val callerItem: CallerItem,
    )
  }

  companion object {
    /**
     * id() returns this fixed constant. It is not computed from OPERATION_DOCUMENT, so editing the
     * document leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "f4e732b01d4ca383ed9e9f8a931a6827cae1612067bb4cb8e88166dacaabfef3"

    /**
     * The getter rebuilds this string on each access. Its fields must match the data classes and
     * adapters, and \$ escapes Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get(): String = "query Callers(\$roomId: ID!, \$limit: Int!, \$cursor: String) { room(id: \$roomId) { callerQueue(limit: \$limit, cursor: \$cursor) { isOpen activeCaller { __typename ...CallerItem } queue { __typename ...CallerItem } overflow { cursor totalCount items { __typename ...CallerItem } } } } }  fragment CallerItem on Caller { id name topic photo url }"

    const val OPERATION_NAME: String = "Callers"

    /**
     * Named like the Data class so test code reads like a constructor. The block overrides chosen
     * fields, and the resolver fills in the rest from the schema.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): CallersQuery.Data = buildData(
        CallersQuery_ResponseAdapter.Data, CallersQuerySelections.__root, "Query",
        GlobalBuilder.buildQuery(block), resolver,
    __CustomScalarAdapters)
  }
}
