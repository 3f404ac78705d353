/*
 * Describes a GraphQL mutation that sends one ID and gets back a single Boolean, deleteRtmp. The
 * operation's name, id and document come from the companion constants. The id variable is written
 * through the variables adapter, and the reply is read into the nested Data class by the response
 * adapter. rootField gives the same selections, rooted at the Mutation type, and the companion's
 * Data function assembles a Data value from a fake resolver instead of a server reply.
 */
package com.nordavan.callin.mutation.auth.platform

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
import com.nordavan.callin.mutation.auth.platform.adapter.DeleteRtmpMutation_ResponseAdapter
import com.nordavan.callin.mutation.auth.platform.adapter.DeleteRtmpMutation_VariablesAdapter
import com.nordavan.callin.mutation.auth.platform.selections.DeleteRtmpMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation
import java.io.IOException

/**
 * The id property holds the ID to send and is separate from the id() method, which returns
 * OPERATION_ID; Kotlin allows a property and a function to share a name.
 */
data class DeleteRtmpMutation(
  public val id: String,
) : Mutation<DeleteRtmpMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole instance to the variables adapter, which writes the id property as the $id
   * variable.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = DeleteRtmpMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = DeleteRtmpMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Mutation.type
  )  .selections(DeleteRtmpMutationSelections.__root)
      .build()

  public companion object {
    public const val OPERATION_ID: String = "76e619a52fe09bc6b801df0d8941a332d3a6d35e68c46337d257ccbdd829cb8b"

    // The ${'$'} escapes yield a literal $id; it is declared as ID!, so the server rejects a
    // request that has no id.
    public val OPERATION_DOCUMENT: String
      get() = "mutation DeleteRtmp(${'$'}id: ID!) { deleteRtmp(id: ${'$'}id) }"

    public const val OPERATION_NAME: String = "DeleteRtmp"

    @Throws(IOException::class)
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(DeleteRtmpMutation_ResponseAdapter.Data, DeleteRtmpMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }

  /**
   * deleteRtmp is non-nullable, so the response adapter must find a Boolean in the reply to build
   * this class.
   */
  public data class Data(
    public val deleteRtmp: Boolean,
  ) : Mutation.Data
}
