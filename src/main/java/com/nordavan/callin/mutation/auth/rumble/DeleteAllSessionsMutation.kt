/*
 * Defines a GraphQL mutation with no variables that calls deleteAllSessions and reads back a
 * single Boolean. The client takes the document, name and id from the accessors, writes no
 * variables, and parses the response with adapter() into Data. rootField() exposes the same
 * selection as a compiled field. The companion Data function builds fake response data from a
 * builder block and a resolver.
 */
package com.nordavan.callin.mutation.auth.rumble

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
import com.nordavan.callin.mutation.auth.rumble.adapter.DeleteAllSessionsMutation_ResponseAdapter
import com.nordavan.callin.mutation.auth.rumble.selections.DeleteAllSessionsMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

class DeleteAllSessionsMutation : Mutation<DeleteAllSessionsMutation.Data> {
  /**
   * With no properties, any two instances are equal, and hashCode uses the class hash so equal
   * objects also hash alike.
   */
  override fun equals(other: Any?): Boolean = other!=null && other::class==this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = DeleteAllSessionsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.nordavan.callin.type.Mutation.type
  )
      .selections(DeleteAllSessionsMutationSelections.__root)
      .build()

  /**
   * deleteAllSessions is the one non-null Boolean the server returns for this mutation.
   */
  data class Data(
    val deleteAllSessions: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "4baa9dec3207b10f911055e4a152f4607f132c7584782eb6a6516b8245e88ff6"

    /**
     * The document has no variable list, which matches the empty serializeVariables.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteAllSessions { deleteAllSessions }"

    const val OPERATION_NAME: String = "DeleteAllSessions"

    /**
     * The block may set deleteAllSessions directly; if it does not, the resolver supplies the
     * Boolean.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data {
      return buildData(
       DeleteAllSessionsMutation_ResponseAdapter.Data,
       DeleteAllSessionsMutationSelections.__root,
       "Mutation",
       GlobalBuilder.buildMutation(block),
       resolver,
       __CustomScalarAdapters
      )
    }
  }
}
