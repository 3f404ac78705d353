/*
 * Describes the GraphQL mutation that updates one canvas video item by id, for the Apollo Kotlin
 * runtime. The runtime reads the operation's id, document text and name from the companion
 * constants. It writes the id and input variables through the variables adapter and parses the
 * reply into Data through the response adapter. The reply's single field carries __typename plus
 * the CanvasMediaItem fragment, which spreads to image, video or sound fields depending on the
 * returned type. The companion Data function builds a fake reply from the schema without a server.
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
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.UpdateCanvasMediaVideoMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.UpdateCanvasMediaVideoMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.selections.UpdateCanvasMediaVideoMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateCanvasMediaVideoInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * The two properties feed the non-null $id and $input variables of the document, and as a data
 * class the operation compares by these values.
 */
data class UpdateCanvasMediaVideoMutation(
    val id: String,
    val input: UpdateCanvasMediaVideoInput,
) : Mutation<UpdateCanvasMediaVideoMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Variable names and JSON encoding live in the generated adapter, so the property names here
   * must stay in line with it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = UpdateCanvasMediaVideoMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateCanvasMediaVideoMutation_ResponseAdapter.Data.obj()

  /**
   * Gives the reply's shape as compiled fields under a root named data of the schema Mutation
   * type, taken from the selections object instead of parsing the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.nordavan.callin.type.Mutation.type
  ).selections(UpdateCanvasMediaVideoMutationSelections.__root)
      .build()

  data class Data(
    val updateCanvasMediaVideo: UpdateCanvasMediaVideo,
  ) : Mutation.Data

  data class UpdateCanvasMediaVideo(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * The fragment's fields are kept in their own CanvasMediaItem value, so callers reach them
     * through fragments.canvasMediaItem rather than on UpdateCanvasMediaVideo itself.
     */
    data class Fragments(
      val canvasMediaItem: CanvasMediaItem,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "6afb81bb3ff277d92f8064157addfdbab2820afeaa0ad2eefaa368010b7b799d"

    /**
     * A getter rebuilds the string on each read; each ${'$'} yields a literal dollar sign, since a
     * bare one would start a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCanvasMediaVideo(${'$'}id: ID!, ${'$'}input: UpdateCanvasMediaVideoInput!) { updateCanvasMediaVideo(id: ${'$'}id, input: ${'$'}input) { __typename ...CanvasMediaItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaItem on CanvasMedia { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem }"

    const val OPERATION_NAME: String = "UpdateCanvasMediaVideo"

    /**
     * With the defaults, the resolver covers every schema type and the empty block sets nothing,
     * so the resolver fills every field; "Mutation" names the root type being faked.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
      UpdateCanvasMediaVideoMutation_ResponseAdapter.Data,
      UpdateCanvasMediaVideoMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters
  )
  }
}
