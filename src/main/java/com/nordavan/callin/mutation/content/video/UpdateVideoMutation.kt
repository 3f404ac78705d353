/*
 * Describes the UpdateVideo GraphQL mutation for the Apollo client. An instance carries the video
 * id and an UpdateVideoInput, and the client reads the operation's identifier, text and name from
 * the companion constants. Variables are written through UpdateVideoMutation_VariablesAdapter. The
 * reply is parsed by UpdateVideoMutation_ResponseAdapter.Data into Data, which holds the title and
 * description returned for the updated video. The companion's Data function builds the same
 * response type from a builder block, without a server.
 */
package com.nordavan.callin.mutation.content.video

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.video.adapter.UpdateVideoMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.video.adapter.UpdateVideoMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.video.selections.UpdateVideoMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateVideoInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class UpdateVideoMutation(
  val id: String,
  val input: UpdateVideoInput
) : Mutation<UpdateVideoMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateVideoMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateVideoMutation_ResponseAdapter.Data.obj()

  /**
   * The schema's Mutation type is fully qualified because the simple name Mutation here refers to
   * the Apollo interface this class implements.
   */
  override fun rootField(): CompiledField =  CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type)
    .selections(UpdateVideoMutationSelections.__root)
    .build()

  data class Data(
    val updateVideo: UpdateVideo
  ) : Mutation.Data

  data class UpdateVideo(
    val title: String,
    val description: String
  )

  companion object {
    const val OPERATION_ID: String =
        "2c8d6ad54ed00909bf5d16fd64856063f21215b905159346b927fd7d93d93618"

    /**
     * The \$ escapes stop Kotlin from interpolating, so the text keeps $id and $input, which are
     * filled from the id and input properties.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateVideo(\$id: ID!, \$input: UpdateVideoInput!) { updateVideo(id: \$id, input: \$input) { title description } }"

    const val OPERATION_NAME: String = "UpdateVideo"

    /**
     * Fields the block leaves unset are filled by the resolver, which by default draws its values
     * from the schema types in __Schema.all.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ): UpdateVideoMutation.Data = buildData(
      UpdateVideoMutation_ResponseAdapter.Data,
      UpdateVideoMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}
