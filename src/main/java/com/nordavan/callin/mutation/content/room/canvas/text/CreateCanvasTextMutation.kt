/*
 * Holds a GraphQL mutation that creates a canvas text item from a CreateCanvasTextInput and reads
 * the created item back through the CanvasTextItem fragment. Apollo takes the operation text, name
 * and id from the companion constants and writes the input with serializeVariables. It parses the
 * JSON reply with adapter() into Data → CreateCanvasText → Fragments, and rootField() gives the
 * same selection tree rooted at the Mutation type. The companion Data builder makes fake
 * responses, filling fields left unset in the builder from a FakeResolver.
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
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.CreateCanvasTextMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.CreateCanvasTextMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.selections.CreateCanvasTextMutationSelections
import com.nordavan.callin.type.CreateCanvasTextInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation
import org.intellij.lang.annotations.Language

data class CreateCanvasTextMutation(val input: CreateCanvasTextInput) : com.apollographql.apollo3.api.Mutation<CreateCanvasTextMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes the input object under the name `input`, matching `$input` in
   * OPERATION_DOCUMENT, and uses customScalarAdapters for any custom scalar fields inside it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateCanvasTextMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = CreateCanvasTextMutation_ResponseAdapter.Data.obj()

  /**
   * The field names in these selections must match the reply's JSON, because the response adapter
   * reads the same shape.
   */
  override fun rootField(): CompiledField = 
    CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Mutation.type
    )
    .selections(CreateCanvasTextMutationSelections.__root)
    .build()

  data class Data(
    val createCanvasText: CreateCanvasText
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * __typename is selected because the fragment is spread on CanvasText, and Fragments reads the
   * fragment's fields from the same JSON object.
   */
  data class CreateCanvasText(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val canvasTextItem: CanvasTextItem
    )
  }

  companion object {
    const val OPERATION_ID: String = "e9233f2f15676e79bdd3de3c41d2f38a39fef6754126b015a8c975ee1776df50"

    @Language("GraphQL")
    val OPERATION_DOCUMENT: String = "mutation CreateCanvasText(\$input: CreateCanvasTextInput!) { createCanvasText(input: \$input) { __typename ...CanvasTextItem } }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }"

    const val OPERATION_NAME: String = "CreateCanvasText"

    /**
     * Fields not set in __builder come from fakeResolver, which by default resolves them from the
     * schema types. The cast is needed because buildData returns an untyped result.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun Data(fakeResolver: FakeResolver = DefaultFakeResolver(__Schema.all), __builder: MutationBuilder.() -> kotlin.Unit = {}): com.nordavan.callin.mutation.content.room.canvas.text.CreateCanvasTextMutation.Data = com.apollographql.apollo3.api.buildData(CreateCanvasTextMutation_ResponseAdapter.Data, CreateCanvasTextMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(__builder), fakeResolver, __CustomScalarAdapters) as com.nordavan.callin.mutation.content.room.canvas.text.CreateCanvasTextMutation.Data
  }

}
