/*
 * Defines the Clips GraphQL query for the Apollo runtime: it carries the filter, limit and cursor
 * variables, the query text and its name. The variables adapter writes the variables as JSON, and
 * the response adapter reads the reply into the nested Data, Clips and Clip classes. rootField
 * exposes the selection tree under "data", and the companion's Data function builds fake responses
 * from that same tree.
 */
package com.nordavan.callin.query.content.clip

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
import com.nordavan.callin.fragment.ClipItem
import com.nordavan.callin.query.content.clip.adapter.ClipsQuery_ResponseAdapter
import com.nordavan.callin.query.content.clip.adapter.ClipsQuery_VariablesAdapter
import com.nordavan.callin.query.content.clip.selections.ClipsQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * Optional.Absent leaves a variable out of the request, while Optional.Present(null) sends an
 * explicit null; limit has no default because the document declares it Int!.
 */
data class ClipsQuery(val filter: Optional<String?> = Optional.Absent, val limit: Int, val cursor: Optional<String?> = Optional.Absent) : Query<ClipsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ClipsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so Data is read from and written to a JSON object.
   */
  override fun adapter(): Adapter<Data> = ClipsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", type = com.nordavan.callin.type.Query.type)
      .selections(
      ClipsQuerySelections.__root
      )
      .build()

  data class Data(
    val clips: Clips,
  ) : Query.Data

  data class Clips(
    val cursor: String?,
    val hasNextPage: Boolean,
    val clips: List<Clip>,
  )

  /**
   * The fields of the ClipItem fragment spread are read into fragments.clipItem, next to the
   * concrete __typename.
   */
  data class Clip(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val clipItem: ClipItem,
    )
  }

  companion object {
    const val OPERATION_ID: String = "44c1011c6423dce42338b1f2d3ce006c2cfbfd2cdc747ea6aa8e4d8eae3e7acb"

    val OPERATION_DOCUMENT: String
      get() = "query Clips(${'$'}filter: String, ${'$'}limit: Int!, ${'$'}cursor: String) { clips(filter: ${'$'}filter, limit: ${'$'}limit, cursor: ${'$'}cursor) { cursor hasNextPage clips { __typename ...ClipItem } } }  fragment ClipItem on Clip { id title createdAt url publishedUrl startSec stopSec status }"

    const val OPERATION_NAME: String = "Clips"

    /**
     * Fields that block leaves unset are filled by resolver, and the result is shaped by the same
     * adapter and selections as a real response.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(ClipsQuery_ResponseAdapter.Data, ClipsQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver,
        __CustomScalarAdapters)
  }
}
