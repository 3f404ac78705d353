/*
 * Defines an Apollo Kotlin GraphQL mutation that updates a canvas media image by id and reads the
 * result back through the CanvasMediaItem fragment. The instance's id and input become request
 * variables, the query text comes from OPERATION_DOCUMENT, and the response is parsed into Data by
 * the response adapter. rootField binds the parsed result to the selections under the Mutation
 * type, and the companion's Data builder makes sample data from a fake resolver.
 */
package com.nordavan.callin.mutation.content.room.canvas.media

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
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.UpdateCanvasMediaImageMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.UpdateCanvasMediaImageMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.selections.UpdateCanvasMediaImageMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateCanvasMediaImageInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class UpdateCanvasMediaImageMutation(
  val id: String,
  val input: UpdateCanvasMediaImageInput,
) : Mutation<UpdateCanvasMediaImageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes this instance's id and input properties as
    // the $id and $input variables of the document.
    UpdateCanvasMediaImageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes the response's data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateCanvasMediaImageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root field is named data and typed as the schema's Mutation, so the compiled selections
    // resolve against that type.
    return CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type)
        .selections(UpdateCanvasMediaImageMutationSelections.__root)
        .build()
  }

  data class Data(
    val updateCanvasMediaImage: UpdateCanvasMediaImage,
  ) : Mutation.Data

  /**
   * __typename sits beside the fragment because CanvasMediaItem picks image, video or sound fields
   * by the concrete type.
   */
  data class UpdateCanvasMediaImage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val canvasMediaItem: CanvasMediaItem,
    )
  }

  companion object {
    const val OPERATION_ID: String = "148eff50346f0a30eccf77ba86c6ec8d3858fe6861c3902aa51a0be678a6b641"

    /**
     * ${'$'} emits a literal dollar sign, so $id and $input reach the server instead of being read
     * as Kotlin string templates. Every fragment that CanvasMediaItem spreads is included in the
     * text.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCanvasMediaImage(${'$'}id: ID!, ${'$'}input: UpdateCanvasMediaImageInput!) { updateCanvasMediaImage(id: ${'$'}id, input: ${'$'}input) { __typename ...CanvasMediaItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaItem on CanvasMedia { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem }"

    const val OPERATION_NAME: String = "UpdateCanvasMediaImage"

    /**
     * Builds Data without a server: block sets fields on a MutationBuilder, and the resolver fills
     * the rest, by default DefaultFakeResolver over __Schema.all.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(UpdateCanvasMediaImageMutation_ResponseAdapter.Data, UpdateCanvasMediaImageMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
