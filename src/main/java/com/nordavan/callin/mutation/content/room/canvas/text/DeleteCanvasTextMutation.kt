/*
 * Holds a GraphQL mutation that deletes a canvas text by its id, and whose reply is a single
 * Boolean. Apollo writes the id with serializeVariables, sends the companion's operation text,
 * name and id, and parses the reply with adapter() into Data. The companion Data builder makes
 * fake replies with a FakeResolver.
 */
package com.nordavan.callin.mutation.content.room.canvas.text

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.DeleteCanvasTextMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.DeleteCanvasTextMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.selections.DeleteCanvasTextMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation
import org.intellij.lang.annotations.Language

/**
 * The `id` property is the variable sent to the server. The id() method returns OPERATION_ID, not
 * this value.
 */
data class DeleteCanvasTextMutation(val id: String) : com.apollographql.apollo3.api.Mutation<DeleteCanvasTextMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the id under `$id`, which the document declares as a non-null ID.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteCanvasTextMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteCanvasTextMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = 
    CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Mutation.type
    )
    .selections(DeleteCanvasTextMutationSelections.__root)
    .build()

  /**
   * The reply selects a scalar, so Data has no __typename or fragments, only the Boolean.
   */
  data class Data(
    val deleteCanvasText: Boolean
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "c710445e878e8b8505bf121a258354481503c3247ebb42620363890ea00b7529"

    @Language("GraphQL")
    val OPERATION_DOCUMENT: String = "mutation DeleteCanvasText(\$id: ID!) { deleteCanvasText(id: \$id) }"

    const val OPERATION_NAME: String = "DeleteCanvasText"

    /**
     * Builds a fake Data for tests. Unless set in __builder, deleteCanvasText comes from
     * fakeResolver.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun Data(fakeResolver: FakeResolver = DefaultFakeResolver(__Schema.all), __builder: MutationBuilder.() -> kotlin.Unit = {}): com.nordavan.callin.mutation.content.room.canvas.text.DeleteCanvasTextMutation.Data = com.apollographql.apollo3.api.buildData(DeleteCanvasTextMutation_ResponseAdapter.Data, DeleteCanvasTextMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(__builder), fakeResolver, __CustomScalarAdapters) as com.nordavan.callin.mutation.content.room.canvas.text.DeleteCanvasTextMutation.Data
  }

}
