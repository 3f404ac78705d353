/*
 * Defines the mutation that promotes a participant to moderator in a room, taking participantId
 * and roomId as required variables. Apollo writes those variables with serializeVariables, sends
 * the document text, and parses the reply through the adapter from adapter() into a Data holding
 * one Boolean, promoteToModerator. rootField() places the compiled selections under a data field
 * of the schema's Mutation type. The companion's Data function reuses the same adapter and
 * selections to build fake data for tests.
 */
package com.nordavan.callin.mutation.content.room.moderator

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
import com.nordavan.callin.mutation.content.room.moderator.adapter.PromoteToModeratorMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.moderator.adapter.PromoteToModeratorMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.moderator.selections.PromoteToModeratorMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class PromoteToModeratorMutation(
    val participantId: String,
    val roomId: String,
) : Mutation<PromoteToModeratorMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = PromoteToModeratorMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> {
        return PromoteToModeratorMutation_ResponseAdapter.Data.obj()
    }

    /**
     * The root is named data and typed as the schema Mutation, and its children come from the same
     * selections list that the fake-data builder below uses.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = com.nordavan.callin.type.Mutation.type)
            .selections(PromoteToModeratorMutationSelections.__root)
            .build()
    }

    data class Data(val promoteToModerator: Boolean) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
            "97d0ef0c8cced2fef854f03e4d74e0ab6022c14541807b616b3ae645dbbfe332"

        /**
         * A getter rebuilds the text on each read, and ${'$'} yields a literal dollar sign, so
         * $participantId and $roomId stay GraphQL variables instead of becoming Kotlin string
         * templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation PromoteToModerator(${'$'}participantId: ID!, ${'$'}roomId: ID!) { promoteToModerator(participantId: ${'$'}participantId, roomId: ${'$'}roomId) }"

        const val OPERATION_NAME: String = "PromoteToModerator"

        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
          block: MutationBuilder.() -> Unit = {},
        ): Data = buildData(
            PromoteToModeratorMutation_ResponseAdapter.Data,
            PromoteToModeratorMutationSelections.__root,
            "Mutation",
            GlobalBuilder.buildMutation(block),
            resolver,
            __CustomScalarAdapters,
        )
    }
}
