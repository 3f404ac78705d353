/*
 * Defines a GraphQL mutation that takes a clip id and returns the clip's ClipItem fields after
 * publishing. The runtime writes clipId as the request variable, sends the operation, and parses
 * the reply with adapter() into Data, then PublishClip, then Fragments.clipItem. That is the shape
 * rootField's selections describe. The companion's Data factory makes test replies that follow the
 * same adapter and selections.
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
import com.nordavan.callin.mutation.content.clip.adapter.PublishClipMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.clip.adapter.PublishClipMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.clip.selections.PublishClipMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.buildMutation
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

public data class PublishClipMutation(
  public val clipId: String,
) : Mutation<PublishClipMutation.Data> {
  /**
   * Every instance returns the same constant, whatever clipId it holds.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // clipId is written as the $clipId variable. The document declares it String!, so it is always
    // sent and never null.
    PublishClipMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() adapts the Data type from a JSON object.
   */
  public override fun adapter(): Adapter<Data> = PublishClipMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  ).selections(PublishClipMutationSelections.__root).build()

  public data class Data(
    public val publishClip: PublishClip,
  ) : Mutation.Data

  /**
   * The fragment spread ...ClipItem means the clip's fields live under fragments.clipItem, while
   * __typename is read directly.
   */
  public data class PublishClip(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val clipItem: ClipItem,
    )
  }

  public companion object {
    public const val OPERATION_ID: String =
        "de216c9be494e197f43e75ff189071c490c70a48bda9e10384becc29c094498e"

    public const val OPERATION_NAME: String = "PublishClip"

    /**
     * The operation passes $clipId to the server argument named id, not clipId. ${'$'} yields a
     * literal dollar sign, and the ClipItem fragment text travels with the mutation.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation PublishClip(${'$'}clipId: String!) { publishClip(id: ${'$'}clipId) { __typename ...ClipItem } }  fragment ClipItem on Clip { id title createdAt url publishedUrl startSec stopSec status }"

    /**
     * Builds a fake Data for tests. Fields not set in block come from the resolver, which defaults
     * to DefaultFakeResolver over __Schema.all.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ):
        Data = buildData(
      PublishClipMutation_ResponseAdapter.Data,
      PublishClipMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
