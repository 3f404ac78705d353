/*
 * Defines a GraphQL mutation that sends one CreateClipInput and reads the created clip back
 * through the ClipItem fragment. The Apollo runtime calls serializeVariables to put the input into
 * the request, sends the operation text or its id, and then uses adapter() to parse the reply into
 * Data, then CreateClip, then Fragments.clipItem. rootField's selections describe the same shape
 * the adapter reads. The companion's Data factory builds a fake reply for tests through that same
 * adapter and selection set, so fake and real data share one structure.
 */
package com.nordavan.callin.mutation.content.clip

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
import com.nordavan.callin.fragment.ClipItem
import com.nordavan.callin.mutation.content.clip.adapter.CreateClipMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.clip.adapter.CreateClipMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.clip.selections.CreateClipMutationSelections
import com.nordavan.callin.type.CreateClipInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.buildMutation
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

public data class CreateClipMutation(
  public val input: CreateClipInput,
) : Mutation<CreateClipMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID no matter what the input is, so every instance of this mutation
   * reports the same identifier.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's input as the value for the $input variable that
    // OPERATION_DOCUMENT declares as non-null.
    CreateClipMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  public override fun adapter(): Adapter<Data> = CreateClipMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  ).selections(CreateClipMutationSelections.__root).build()

  public data class Data(
    public val createClip: CreateClip,
  ) : Mutation.Data

  /**
   * __typename carries the concrete type the server returned. Because the document spreads
   * ...ClipItem instead of listing fields, those fields arrive bundled in Fragments.
   */
  public data class CreateClip(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val clipItem: ClipItem,
    )
  }

  public companion object {
    public const val OPERATION_ID: String =
        "e492f9e523f5847ff5fef85f9abf2784507e235d36619c577e513ebe329cc0e3"

    public const val OPERATION_NAME: String = "CreateClip"

    /**
     * The getter rebuilds the string on each read. ${'$'} puts a literal dollar sign in the text
     * so Kotlin does not treat $input as a template. The fragment definition is appended because
     * the selection spreads it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateClip(${'$'}input: CreateClipInput!) { createClip(input: ${'$'}input) { __typename ...ClipItem } }  fragment ClipItem on Clip { id title createdAt url publishedUrl startSec stopSec status }"

    /**
     * When block is left empty, DefaultFakeResolver over __Schema.all supplies every field. Values
     * set in block override the resolver for those fields, and "Mutation" names the root type
     * being faked.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ):
        Data = buildData(
      CreateClipMutation_ResponseAdapter.Data,
      CreateClipMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
