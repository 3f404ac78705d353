/*
 * Defines a GraphQL mutation for the Apollo Kotlin runtime that deletes a canvas theme by id and
 * returns only the server's Boolean result. The runtime reads the document, name and id to build
 * the request, then calls serializeVariables to write the id variable. It parses the reply with
 * adapter() against the selections under rootField(). The companion's Data builder gives
 * schema-based fake results for tests.
 */
package com.nordavan.callin.mutation.content.room.canvas.theme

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
import com.nordavan.callin.mutation.content.room.canvas.theme.adapter.DeleteCanvasThemeMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.theme.adapter.DeleteCanvasThemeMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.theme.selections.DeleteCanvasThemeMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.buildMutation
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

data class DeleteCanvasThemeMutation(
  val id: String,
) : Mutation<DeleteCanvasThemeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands the operation to the variables adapter, which writes "id" as the $id variable declared
   * as ID! in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteCanvasThemeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter reads the single Boolean field into Data.
   */
  override fun adapter(): Adapter<Data> = DeleteCanvasThemeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type)
      .selections(DeleteCanvasThemeMutationSelections.__root)
      .build()

  /**
   * deleteCanvasTheme is a scalar with no sub-selection, so Data needs no nested types; it is
   * non-nullable, matching a non-null field in the selection.
   */
  data class Data(
    val deleteCanvasTheme: Boolean,
  ) : Mutation.Data

  companion object {
    /**
     * Without a block, the resolver chooses the Boolean value from the schema; setting it in block
     * pins a specific true or false for a test.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): DeleteCanvasThemeMutation.Data {
      return buildData(DeleteCanvasThemeMutation_ResponseAdapter.Data,
          DeleteCanvasThemeMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
    }
    /**
     * Constant returned by id() and usable by Apollo as the persisted-query key instead of the
     * document text.
     */
    const val OPERATION_ID: String = "f6c7fa82aa6629bb4fbc574c352e68a57e42fec91d19fe45dcb9d4144e043e2b"

    /**
     * ${'$'} yields a literal dollar so $id is sent as a GraphQL variable rather than read as a
     * Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteCanvasTheme(${'$'}id: ID!) { deleteCanvasTheme(id: ${'$'}id) }"

    const val OPERATION_NAME: String = "DeleteCanvasTheme"
  }
}
