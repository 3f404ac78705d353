/*
 * Defines the Inbox GraphQL query for Apollo. It fetches the inbox link and one page of canvas
 * media, where each medium is a video item or a sound item. The query instance carries the
 * variables, which InboxQuery_VariablesAdapter writes out. It also gives Apollo the operation id,
 * the document text, the response adapter and a compiled root field built from
 * InboxQuerySelections. Responses are parsed into the nested Data, Inbox, Media and CanvasMedium
 * classes. The companion's Data function builds a Data instance from a fake resolver and a builder
 * block instead.
 */
package com.nordavan.callin.query.content.inbox

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasMediaSoundItem
import com.nordavan.callin.fragment.CanvasMediaVideoItem
import com.nordavan.callin.query.content.inbox.adapter.InboxQuery_ResponseAdapter
import com.nordavan.callin.query.content.inbox.adapter.InboxQuery_VariablesAdapter
import com.nordavan.callin.query.content.inbox.selections.InboxQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * The filter and cursor variables default to Optional.Absent, which leaves them unset, unlike
 * Optional.Present(null). The limit variable has no default because the document declares it as
 * Int!.
 */
data class InboxQuery(
  val filter: Optional<String?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent,
  val limit: Int,
) : Query<InboxQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InboxQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = InboxQuery_ResponseAdapter.Data.obj()

  /**
   * Wraps the inbox selections in a field named data of the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Query.type
  ).selections(InboxQuerySelections.__root).build()

  data class Data(
    val inbox: Inbox?,
  ) : Query.Data

  data class Inbox(
    val inboxLink: InboxLink?,
    val media: Media,
  )

  data class InboxLink(
    val url: String,
    val enabled: Boolean,
  )

  data class Media(
    val cursor: String?,
    val hasNextPage: Boolean,
    val canvasMedia: List<CanvasMedium>,
  )

  /**
   * The __typename field holds the concrete type of each medium, and the fragments are read
   * against that type.
   */
  data class CanvasMedium(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * Both fields are nullable because each fragment applies to its own type: one to
     * CanvasMediaVideo and the other to CanvasMediaSound.
     */
    data class Fragments(
      val canvasMediaVideoItem: CanvasMediaVideoItem?,
      val canvasMediaSoundItem: CanvasMediaSoundItem?,
    )
  }

  companion object {
    const val OPERATION_ID: String = "2bd7605d92de93e7dba8c4da9149162b3baf97d5cd4bea0cdd17520950930c69"

    /**
     * The getter builds the string on each access. Each ${'$'} puts a literal dollar sign into the
     * text, so the GraphQL variables are not read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Inbox(${'$'}filter: String, ${'$'}cursor: String, ${'$'}limit: Int!) { inbox { inboxLink { url enabled } media(filter: ${'$'}filter, cursor: ${'$'}cursor, limit: ${'$'}limit) { cursor hasNextPage canvasMedia { __typename ...CanvasMediaVideoItem ...CanvasMediaSoundItem } } } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }"

    const val OPERATION_NAME: String = "Inbox"

    /**
     * The default resolver covers every type in __Schema.all. The block fills fields on a
     * QueryBuilder, and the untyped result of buildData is cast to Data.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.() -> Unit = {}): Data = buildData(InboxQuery_ResponseAdapter.Data,
        InboxQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver,
        __CustomScalarAdapters) as Data
  }
}
