/*
 * Describes one GraphQL mutation that updates a custom RTMP item, identified by the id and input
 * variables. The variables adapter writes these two constructor values as request variables, and
 * the response adapter reads the reply into Data, then UpdateRtmp, then Fragments. The companion
 * holds the fixed operation text, name and identifier, and builds fake Data from the same root
 * selections.
 */
package com.nordavan.callin.mutation.auth.platform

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
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.mutation.auth.platform.adapter.UpdateRtmpMutation_ResponseAdapter
import com.nordavan.callin.mutation.auth.platform.adapter.UpdateRtmpMutation_VariablesAdapter
import com.nordavan.callin.mutation.auth.platform.selections.UpdateRtmpMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateRtmpInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

public data class UpdateRtmpMutation(
  public val input: UpdateRtmpInput,
  public val id: String,
) : Mutation<UpdateRtmpMutation.Data> {
  /**
   * Every instance returns the same identifier, whatever the variable values are.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Custom scalar adapters are passed through so that scalar types in UpdateRtmpInput are
    // encoded by whatever adapter has been registered for them.
    UpdateRtmpMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = UpdateRtmpMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    // The root is a field named data of the schema Mutation type, and it carries the same
    // selections that the Data builder in the companion uses.
    return CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type).selections(UpdateRtmpMutationSelections.__root)
  .build()

  }

  public data class Data(
    public val updateRtmp: UpdateRtmp,
  ) : Mutation.Data

  public data class UpdateRtmp(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    /**
     * Holds the CustomRtmpItem fragment, which the document spreads as id, name, icon, url and
     * streamKey.
     */
    public data class Fragments(
      public val customRtmpItem: CustomRtmpItem,
    )
  }

  public companion object {
    public const val OPERATION_ID: String =
        "9bbecee0bdc8647b4da43d548f80cdaa154c9f471a9a553bfea1a8776ddd4197"

    public val OPERATION_DOCUMENT: String =
        "mutation UpdateRtmp(\$input: UpdateRtmpInput!, \$id: ID!) { updateRtmp(input: \$input, id: \$id) { __typename ...CustomRtmpItem } }  fragment CustomRtmpItem on CustomRtmp { id name icon url streamKey }"

    public const val OPERATION_NAME: String = "UpdateRtmp"

    /**
     * Fields that block does not set on the MutationBuilder are filled in by resolver, which by
     * default covers every type in the schema.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(UpdateRtmpMutation_ResponseAdapter.Data, UpdateRtmpMutationSelections.__root,
        "Mutation", GlobalBuilder.buildMutation(block), resolver,
        __CustomScalarAdapters)
  }
}
