/*
 * Describes a GraphQL mutation that deletes one canvas media item by its ID and reads back a
 * single Boolean. Apollo takes the id, document and name from this instance and writes the id
 * variable through the variables adapter. It parses the reply into Data with the response adapter,
 * following the selections from rootField. The companion's Data function builds a fake reply for
 * tests from those same pieces.
 */
package com.nordavan.callin.mutation.content.room.canvas.media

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
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.DeleteCanvasMediaMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.DeleteCanvasMediaMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.selections.DeleteCanvasMediaMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class DeleteCanvasMediaMutation(
    val id: String,
) : Mutation<DeleteCanvasMediaMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
        DeleteCanvasMediaMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = DeleteCanvasMediaMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = com.nordavan.callin.type.Mutation.type)
    .selections(DeleteCanvasMediaMutationSelections.__root).build()

    /**
     * deleteCanvasMedia is a scalar field with no selection set, so the reply carries no typename
     * or fragments, only the Boolean.
     */
    data class Data(val deleteCanvasMedia: Boolean) : Mutation.Data


    companion object {
        const val OPERATION_ID: String = "60a8754d1f9996b0354134ec7c41b9b296bcad1e1b8f87102540207c6e631154"

        val OPERATION_DOCUMENT: String
            get() = "mutation DeleteCanvasMedia(\$id: ID!) { deleteCanvasMedia(id: \$id) }"

        const val OPERATION_NAME: String = "DeleteCanvasMedia"

        /**
         * Builds a fake Data by applying block to the Mutation type, letting the schema-based
         * resolver supply any field left unset, then reading the map back through the response
         * adapter.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(types = __Schema.all),
            block: MutationBuilder.() -> Unit = { },
        ): Data = buildData(
            adapter = DeleteCanvasMediaMutation_ResponseAdapter.Data,
            selections = DeleteCanvasMediaMutationSelections.__root,
            typename = "Mutation",
            map = GlobalBuilder.buildMutation(block),
            resolver = resolver,
            customScalarAdapters = __CustomScalarAdapters,
        )
    }
}
