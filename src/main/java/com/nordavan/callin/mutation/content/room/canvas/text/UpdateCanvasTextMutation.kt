/*
 * Defines the GraphQL mutation that updates a canvas text item by id and reads back the updated
 * item's fields. Apollo serializes the id and input variables through the variables adapter, sends
 * the operation document, and parses the response into Data with the response adapter. The root
 * field ties the Mutation type to the selection tree used to walk the response. The companion
 * supplies the operation constants and a builder for fake Data.
 */
package com.nordavan.callin.mutation.content.room.canvas.text

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.UpdateCanvasTextMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.UpdateCanvasTextMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.selections.UpdateCanvasTextMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateCanvasTextInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class UpdateCanvasTextMutation(
    val id: String,
    val input: UpdateCanvasTextInput
) : Mutation<UpdateCanvasTextMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes id and input under the $id and $input names that the document declares, so those
     * names must stay in step.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateCanvasTextMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UpdateCanvasTextMutation_ResponseAdapter.Data.obj()

    /**
     * The selection tree must match the document's fields, or cached and parsed data will
     * disagree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data", com.nordavan.callin.type.Mutation.type
    ).selections(UpdateCanvasTextMutationSelections.__root).build()

    /**
     * The updated item's fields sit in the CanvasTextItem fragment rather than directly on this
     * class.
     */
    data class UpdateCanvasText(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val canvasTextItem: CanvasTextItem
        )
    }

    data class Data(
        val updateCanvasText: UpdateCanvasText
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String = "decb2aab92c927a20cc873d8afa26025e36a8acf52edb4a889611b69d25c7814"
        /**
         * Each $ is escaped so that Kotlin keeps the GraphQL variable names literally instead of
         * interpolating them.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateCanvasText(\$id: ID!, \$input: UpdateCanvasTextInput!) { updateCanvasText(id: \$id, input: \$input) { __typename ...CanvasTextItem } }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }"

        const val OPERATION_NAME: String = "UpdateCanvasText"

        /**
         * The resolver fills every field that the block leaves unset; the cast narrows the generic
         * result of buildData.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: MutationBuilder.() -> Unit = {}
        ): Data = buildData(
            UpdateCanvasTextMutation_ResponseAdapter.Data,
            UpdateCanvasTextMutationSelections.__root,
            "Mutation",
            GlobalBuilder.buildMutation(block),
            resolver,
            __CustomScalarAdapters
        ) as Data
    }
}
