/*
 * Describes a GraphQL mutation that sends one platform string and gets back a single Boolean,
 * deletePlatform. A client reads the operation name, id and document text from the companion
 * constants. It writes the variable through the variables adapter and parses the reply into the
 * nested Data class through the response adapter. rootField exposes that same selection set,
 * rooted at the schema's Mutation type. The companion's Data function builds a Data value with no
 * server involved.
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
import com.nordavan.callin.mutation.auth.platform.adapter.DeletePlatformMutation_ResponseAdapter
import com.nordavan.callin.mutation.auth.platform.adapter.DeletePlatformMutation_VariablesAdapter
import com.nordavan.callin.mutation.auth.platform.selections.DeletePlatformMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation
import java.io.IOException

data class DeletePlatformMutation(
  public val platform: String,
) : Mutation<DeletePlatformMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes the platform property as the mutation's only variable; any IOException raised while
   * writing propagates to the caller.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = DeletePlatformMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = DeletePlatformMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Mutation.type
  )  .selections(DeletePlatformMutationSelections.__root)
      .build()

  public companion object {
    public const val OPERATION_ID: String = "b7941fb7ceb705e1aaf2ac4d6bb63e7197d272f7e95f7b909b00ca4e4537e0ed"

    // The ${'$'} template yields a literal dollar sign, so the server receives $platform as the
    // variable reference.
    public val OPERATION_DOCUMENT: String
      get() = "mutation DeletePlatform(${'$'}platform: String!) { deletePlatform(platform: ${'$'}platform) }"

    public const val OPERATION_NAME: String = "DeletePlatform"

    // This function has the same name as the nested Data class, so DeletePlatformMutation.Data()
    // reads like a constructor; fields not set in block are filled by the resolver.
    @Throws(IOException::class)
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(DeletePlatformMutation_ResponseAdapter.Data, DeletePlatformMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }

  public data class Data(
    public val deletePlatform: Boolean,
  ) : Mutation.Data
}
