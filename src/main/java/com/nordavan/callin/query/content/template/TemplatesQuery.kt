/*
 * Defines a paged GraphQL templates query for Apollo Kotlin. An instance carries the variables,
 * which Apollo writes through serializeVariables, and adapter() parses the response into Data.
 * Data holds a cursor, a hasNextPage flag and a list of items, each wrapping a TemplateItem
 * fragment. rootField exposes the same selection tree, rooted at the schema's Query type, that the
 * companion Data builder uses to build responses without a server.
 */
package com.nordavan.callin.query.content.template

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
import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.query.content.template.adapter.TemplatesQuery_ResponseAdapter
import com.nordavan.callin.query.content.template.adapter.TemplatesQuery_VariablesAdapter
import com.nordavan.callin.query.content.template.selections.TemplatesQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * filter and cursor default to Optional.Absent, so the variables adapter leaves them out, while
 * Optional.Present(null) would send an explicit null; limit maps to the non-null Int! variable and
 * must always be given.
 */
data class TemplatesQuery(
    val filter: Optional<String?> = Optional.Absent,
    val limit: Int,
    val cursor: Optional<String?> = Optional.Absent,
) : Query<TemplatesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TemplatesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TemplatesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Query.type
    ).selections(TemplatesQuerySelections.__root).build()

  data class Data(
    val templates: Templates,
  ) : Query.Data

  data class Templates(
    val cursor: String?,
    val hasNextPage: Boolean,
    val templates: List<Template>,
  )

  data class Template(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val templateItem: TemplateItem,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "6250b52536a36586d8f33e14c9d82a326c67930b1eff500ddc3368a00b8d52c5"

    /**
     * ${'$'} writes a literal dollar sign for each GraphQL variable, and the appended TemplateItem
     * fragment must stay in the text because each template item is parsed from it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Templates(${'$'}filter: String, ${'$'}limit: Int!, ${'$'}cursor: String) { templates(filter: ${'$'}filter, limit: ${'$'}limit, cursor: ${'$'}cursor) { cursor hasNextPage templates { __typename ...TemplateItem } } }  fragment TemplateItem on Template { id title description thumbnail description channelId videoUrl { s720 } }"

    const val OPERATION_NAME: String = "Templates"

    /**
     * Fields that block leaves unset are filled by resolver, which by default covers every type in
     * __Schema.all.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
      TemplatesQuery_ResponseAdapter.Data,
      TemplatesQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
