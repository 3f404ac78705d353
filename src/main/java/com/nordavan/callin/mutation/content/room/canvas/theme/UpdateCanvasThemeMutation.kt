/*
 * Describes the UpdateCanvasTheme GraphQL mutation for the Apollo Kotlin client. It carries a
 * theme id and an UpdateCanvasThemeInput, writes them as request variables through the generated
 * variables adapter, and parses the reply into Data through the response adapter. The updated
 * theme comes back as a typename plus a CanvasThemeItem fragment, matching the fragment spread in
 * the query text. A companion builder fills the same selections from a fake resolver, so Data can
 * be made without a server.
 */
package com.nordavan.callin.mutation.content.room.canvas.theme

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.mutation.content.room.canvas.theme.adapter.UpdateCanvasThemeMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.theme.adapter.UpdateCanvasThemeMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.theme.selections.UpdateCanvasThemeMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateCanvasThemeInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class UpdateCanvasThemeMutation(
    val id: String,
    val input: UpdateCanvasThemeInput,
) : Mutation<UpdateCanvasThemeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Suppress("NAME_SHADOWING")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is handed to the generated adapter, which reads id and input from this
    // instance.
    UpdateCanvasThemeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      UpdateCanvasThemeMutation_ResponseAdapter.Data.obj()

  /**
   * The root is typed as the schema's Mutation type, so the selection tree in
   * UpdateCanvasThemeMutationSelections can be walked from the response's data object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.nordavan.callin.type.Mutation.type
    ).selections(
        selections = UpdateCanvasThemeMutationSelections.__root
    ).build()

  data class Data(
    val updateCanvasTheme: UpdateCanvasTheme,
  ) : Mutation.Data

  data class UpdateCanvasTheme(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * Holds the fragment view of the same object, carrying the fields listed in the
     * CanvasThemeItem fragment of OPERATION_DOCUMENT.
     */
    data class Fragments(
      val canvasThemeItem: CanvasThemeItem,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "bcd2a37f2b54f54e3ce9b3791fc4cd6552dce3ceecd746cfb5cb30d4792d6314"

    /**
     * ${'$'} emits a literal dollar sign, so Kotlin does not read $id and $input as string
     * templates; the getter rebuilds the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """mutation UpdateCanvasTheme(${'$'}id: ID!, ${'$'}input: UpdateCanvasThemeInput!) { updateCanvasTheme(id: ${'$'}id, input: ${'$'}input) { __typename ...CanvasThemeItem } }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }""".trimIndent()

    const val OPERATION_NAME: String = "UpdateCanvasTheme"

    /**
     * Fields the block leaves unset come from the resolver, which defaults to a
     * DefaultFakeResolver over __Schema.all, and "Mutation" names the root type being faked.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = { -> },
    ): Data = buildData(
        UpdateCanvasThemeMutation_ResponseAdapter.Data,
        UpdateCanvasThemeMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters,
    )
  }
}
