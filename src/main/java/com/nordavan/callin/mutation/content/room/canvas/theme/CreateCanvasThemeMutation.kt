/*
 * Defines a GraphQL mutation for the Apollo Kotlin runtime that creates a canvas theme from a
 * CreateCanvasThemeInput and reads the new theme back through the CanvasThemeItem fragment. To
 * build a request, the runtime asks the operation for its document, name and id, then calls
 * serializeVariables to write the input variable. It uses adapter() and rootField() to parse the
 * response into Data. The companion's Data builder produces schema-based fake responses, so tests
 * can run without a server.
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
import com.nordavan.callin.mutation.content.room.canvas.theme.adapter.CreateCanvasThemeMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.theme.adapter.CreateCanvasThemeMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.theme.selections.CreateCanvasThemeMutationSelections
import com.nordavan.callin.type.CreateCanvasThemeInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.buildMutation
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

data class CreateCanvasThemeMutation(
  val input: CreateCanvasThemeInput,
) : Mutation<CreateCanvasThemeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole operation to the variables adapter, which writes the "input" variable;
   * customScalarAdapters is passed along so any custom scalars inside the input are encoded the
   * same way as in responses.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateCanvasThemeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so the top-level JSON object of the response is read
   * into Data, following the field layout of the selection set.
   */
  override fun adapter(): Adapter<Data> = CreateCanvasThemeMutation_ResponseAdapter.Data.obj()

  /**
   * Root field is named "data" and typed as the schema's Mutation; its selection set is what the
   * cache and the fake-data builder walk to know which fields exist.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type)
      .selections(CreateCanvasThemeMutationSelections.__root)
      .build()

  data class Data(
    val createCanvasTheme: CreateCanvasTheme,
  ) : Mutation.Data

  /**
   * Keeps __typename next to the fragment so the CanvasThemeItem fields stay grouped in Fragments
   * rather than flattened, letting the same fragment type be shared with other operations.
   */
  data class CreateCanvasTheme(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val canvasThemeItem: CanvasThemeItem,
    )
  }

  companion object {
    /**
     * Builds Data without a network call: block sets chosen fields on a MutationBuilder, and the
     * resolver supplies values for every field left unset using the types in __Schema.all.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): CreateCanvasThemeMutation.Data {
      return buildData(CreateCanvasThemeMutation_ResponseAdapter.Data,
          CreateCanvasThemeMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
    }
    /**
     * Fixed identifier returned by id(); Apollo can send it in place of the full document when
     * persisted queries are used.
     */
    const val OPERATION_ID: String = "b11bc0d078d3e0602150474d67a93b3dac347903dd55b0fb5c259478cc1e9cb6"

    /**
     * Rebuilt on each access; ${'$'} emits a literal dollar so $input stays a GraphQL variable,
     * and the fragment definition travels in the same string so ...CanvasThemeItem can be
     * resolved.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateCanvasTheme(${'$'}input: CreateCanvasThemeInput!) { createCanvasTheme(input: ${'$'}input) { __typename ...CanvasThemeItem } }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }"

    const val OPERATION_NAME: String = "CreateCanvasTheme"
  }
}
