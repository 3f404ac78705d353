/*
 * Defines the DeleteVideo GraphQL mutation, which sends one ID variable and expects a non-null
 * Boolean deleteVideo back. Variables are written through DeleteVideoMutation_VariablesAdapter,
 * responses are read through the response Data adapter, and the field tree for both comes from
 * DeleteVideoMutationSelections. The companion object holds the operation text, name and id, plus
 * a Data builder that makes fake results from the schema.
 */
package com.nordavan.callin.mutation.content.video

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
import com.nordavan.callin.mutation.content.video.adapter.DeleteVideoMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.video.adapter.DeleteVideoMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.video.selections.DeleteVideoMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 *     mutation DeleteVideo($deleteVideoId: ID!) {
 *       deleteVideo(id: $deleteVideoId)
 *     }
 */
data class DeleteVideoMutation(
  val deleteVideoId: String,
) : Mutation<DeleteVideoMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands the whole instance to the variables adapter, which writes the variable values sent with
   * the request.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    DeleteVideoMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-level Data adapter so reading and writing also enter and leave the
   * surrounding JSON object.
   */
  override fun adapter(): Adapter<Data> =
      DeleteVideoMutation_ResponseAdapter.Data.obj()

  /**
   * Names the root "data" with the schema's Mutation type and hangs the deleteVideo selection
   * under it.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.nordavan.callin.type.Mutation.type
      ).selections(DeleteVideoMutationSelections.__root).build()

  /**
   * The single Boolean the server returns for deleteVideo; it is non-null, matching the selection.
   */
  data class Data(
    val deleteVideo: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "32d5994dcbe117733a8d19d502be84d85c637e363f6c8a6c41366d45e3ae26ef"

    /**
     * The getter rebuilds the string on each access; ${'$'} yields a literal dollar sign, since a
     * bare $ would begin a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteVideo(${'$'}deleteVideoId: ID!) { deleteVideo(id: ${'$'}deleteVideoId) }"

    const val OPERATION_NAME: String = "DeleteVideo"

    /**
     * Construct a synthetic Data object
     *
     * @param resolver supplies the fake field values
     * @param block a function to change the synthetic object
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
      DeleteVideoMutation_ResponseAdapter.Data,
      DeleteVideoMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters
    ) as Data
  }
}
