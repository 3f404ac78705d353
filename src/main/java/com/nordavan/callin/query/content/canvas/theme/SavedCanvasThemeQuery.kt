/*
 * Describes a GraphQL query that fetches one page of saved canvas themes, taking a required limit
 * and an optional cursor. Apollo takes the operation's identity from id, document and name, writes
 * limit and cursor through the generated variables adapter, and parses the reply with adapter()
 * into Data. Each theme in that reply carries only its typename and a CanvasThemeItem fragment.
 * The companion's Data function builds a fake response from the same root selections and response
 * adapter.
 */
package com.nordavan.callin.query.content.canvas.theme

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
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.query.content.canvas.theme.adapter.SavedCanvasThemeQuery_ResponseAdapter
import com.nordavan.callin.query.content.canvas.theme.adapter.SavedCanvasThemeQuery_VariablesAdapter
import com.nordavan.callin.query.content.canvas.theme.selections.SavedCanvasThemeQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * limit is a Double because the document declares $limit as Float!; cursor defaults to
 * Optional.Absent, which Apollo keeps distinct from Optional.Present(null).
 */
data class SavedCanvasThemeQuery(
  val limit: Double,
  val cursor: Optional<String?> = Optional.Absent
) : Query<SavedCanvasThemeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    SavedCanvasThemeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SavedCanvasThemeQuery_ResponseAdapter.Data.obj()

  /**
   * Exposes the response shape as a field tree rooted at "data" on the schema's Query type, built
   * from the same selections the fake Data builder uses.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.nordavan.callin.type.Query.type)
      .selections(SavedCanvasThemeQuerySelections.__root)
      .build()


  data class Data(
    val savedCanvasThemes: SavedCanvasThemes
  ) : Query.Data

  /**
   * hasNextPage and the nullable cursor are read directly from the savedCanvasThemes selection in
   * OPERATION_DOCUMENT.
   */
  data class SavedCanvasThemes(
    val hasNextPage: Boolean,
    val cursor: String?,
    val themes: List<Theme>
  )

  /**
   * A theme's fields are reached through fragments.canvasThemeItem, not directly on Theme.
   */
  data class Theme(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val canvasThemeItem: CanvasThemeItem
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "88c4d8742636049dab887dcc94c3659b7fa1b35655761b15504bab60dd7953cd"

    const val OPERATION_NAME: String = "SavedCanvasTheme"

    /**
     * ${'$'} writes a literal dollar sign, so Kotlin does not treat $limit and $cursor as string
     * templates. The CanvasThemeItem fragment is appended so the document sent is complete, and
     * editing its fields means updating the response adapter and selections to match.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SavedCanvasTheme(${'$'}limit: Float!, ${'$'}cursor: String) { savedCanvasThemes(limit: ${'$'}limit, cursor: ${'$'}cursor) { hasNextPage cursor themes { __typename ...CanvasThemeItem } } }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }"

    /**
     * Values set in block go through QueryBuilder, and the resolver, which defaults to one over
     * the whole schema, fills in every field left unset.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.() -> Unit =
          {}
    ): Data = buildData(
        adapter = SavedCanvasThemeQuery_ResponseAdapter.Data,
        selections = SavedCanvasThemeQuerySelections.__root, typename = "Query",
        map = GlobalBuilder.buildQuery(block = block),
        resolver = resolver,
        customScalarAdapters = __CustomScalarAdapters,
    )
  }
}
