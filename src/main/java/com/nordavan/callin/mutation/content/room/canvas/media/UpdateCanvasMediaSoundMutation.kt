/*
 * Defines a GraphQL mutation that changes a canvas media sound, given an `id` and an
 * `UpdateCanvasMediaSoundInput`. The Apollo runtime sends `document()`, `name()` and `id()`,
 * writes the variables through `serializeVariables`, and reads the reply with `adapter()` into
 * `Data`. `Data` wraps the changed item's `__typename` together with its `CanvasMediaItem`
 * fragment. The companion object holds the operation constants and a `Data` builder that fills
 * unset fields through a `FakeResolver`.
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
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.UpdateCanvasMediaSoundMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.UpdateCanvasMediaSoundMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.selections.UpdateCanvasMediaSoundMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateCanvasMediaSoundInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class UpdateCanvasMediaSoundMutation(
      val id: String,
      val input: UpdateCanvasMediaSoundInput,
    ) : Mutation<UpdateCanvasMediaSoundMutation.Data> {
  /**
   * Returns the same literal as `OPERATION_ID`, so the two values must change together.
   */
  override fun id(): String = "e2a059dbe3e5db2d2d6201b2780452b7ef4a64ad8bf82cca167701183946e138"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes this instance's `id` and `input` fields as the
    // operation's `$id` and `$input` variables.
    UpdateCanvasMediaSoundMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateCanvasMediaSoundMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the compiled selection tree under a root field named "data", typed as the schema's
   * `Mutation` type, from the generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.nordavan.callin.type.Mutation.type).selections(UpdateCanvasMediaSoundMutationSelections.__root).build()

  data class Data(
    val updateCanvasMediaSound: UpdateCanvasMediaSound,
  ) : Mutation.Data

  /**
   * `__typename` names the concrete `CanvasMedia` subtype returned, and `fragments` holds its
   * fields parsed through the `CanvasMediaItem` fragment.
   */
  data class UpdateCanvasMediaSound(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val canvasMediaItem: CanvasMediaItem,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "e2a059dbe3e5db2d2d6201b2780452b7ef4a64ad8bf82cca167701183946e138"

    const val OPERATION_NAME: String = "UpdateCanvasMediaSound"

    /**
     * The text carries the mutation and every fragment it spreads, including the image, video and
     * sound variants reached through `CanvasMediaItem`, so the document is complete on its own.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCanvasMediaSound(\$id: ID!, \$input: UpdateCanvasMediaSoundInput!) { updateCanvasMediaSound(id: \$id, input: \$input) { __typename ...CanvasMediaItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaItem on CanvasMedia { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem }"

    /**
     * Creates a new [Data].
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ) = buildData(UpdateCanvasMediaSoundMutation_ResponseAdapter.Data, UpdateCanvasMediaSoundMutationSelections.__root, "Mutation" ,
        GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
