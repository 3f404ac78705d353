/*
 * Defines a GraphQL mutation that sends one UpdateInboxLinkInput and gets back a single non-null
 * Boolean. The client runtime identifies the operation through id, document and name. It writes
 * the input through serializeVariables, parses the reply through adapter into Data, and reads the
 * selection tree for the Mutation type from rootField. The companion can also build a Data from a
 * builder block and a fake resolver, with no server involved.
 */
package com.nordavan.callin.mutation.content.inbox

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
import com.nordavan.callin.mutation.content.inbox.adapter.UpdateInboxLinkMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.inbox.selections.UpdateInboxLinkMutationSelections
import com.nordavan.callin.type.UpdateInboxLinkInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * input is the operation's only variable, and as a data class, two instances with equal input are
 * equal.
 */
data class UpdateInboxLinkMutation(
    val input: UpdateInboxLinkInput
) : Mutation<UpdateInboxLinkMutation.Data> {
  data class Data(
      val updateInboxLink: Boolean
  ) : Mutation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole operation to the variables adapter, so that adapter can read input.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = com.nordavan.callin.mutation.content.inbox.adapter.UpdateInboxLinkMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      com.nordavan.callin.mutation.content.inbox.adapter.UpdateInboxLinkMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as Mutation, so the selections in __root are resolved
   * against the mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Mutation.type
  )
      .selections(com.nordavan.callin.mutation.content.inbox.selections.UpdateInboxLinkMutationSelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "ad571247d1bceb84c34845ae63cb62780dbe36c12499a29465a4687875b584a0"

    const val OPERATION_NAME: String = "UpdateInboxLink"

    // The dollar signs are escaped so Kotlin keeps the literal $input in the text instead of
    // treating it as a string template.
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateInboxLink(\$input: UpdateInboxLinkInput!) { updateInboxLink(input: \$input) }"

    // The block fills fields on a MutationBuilder, and buildData applies the __root selections to
    // that result. The resolver supplies any selected field the block left unset, and the result
    // is read back through the response adapter as the "Mutation" type.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: com.nordavan.callin.type.MutationBuilder.() -> Unit = {}
    ): Data {
      val buildMutation = GlobalBuilder.buildMutation(block)
      return buildData(
          UpdateInboxLinkMutation_ResponseAdapter.Data,
          UpdateInboxLinkMutationSelections.__root,
          "Mutation",
          buildMutation,
          resolver,
          __CustomScalarAdapters
      )
    }
  }
}
