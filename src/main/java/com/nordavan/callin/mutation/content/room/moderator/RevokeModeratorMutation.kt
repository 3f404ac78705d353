/*
 * Defines the mutation that revokes a participant's moderator role in a room, mirroring the
 * promote mutation with the same participantId and roomId variables. Variables go out through
 * serializeVariables, the document text is sent, and the adapter from adapter() reads the reply
 * into a Data whose revokeModerator Boolean carries the result. rootField() nests the compiled
 * selections under a data field typed as the schema's Mutation.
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
import com.nordavan.callin.mutation.content.room.moderator.adapter.RevokeModeratorMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.moderator.adapter.RevokeModeratorMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.moderator.selections.RevokeModeratorMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class RevokeModeratorMutation(
    val participantId: String,
    val roomId: String,
) : Mutation<RevokeModeratorMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = RevokeModeratorMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> {
        return RevokeModeratorMutation_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = com.nordavan.callin.type.Mutation.type)
            .selections(RevokeModeratorMutationSelections.__root)
            .build()
    }

    data class Data(val revokeModerator: Boolean) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
            "504fe2948ce01a49b9f98dc9b50be1de8875a4883a571dc0ef9f5627880a1cbf"

        /**
         * Both variables are declared as ID!, so both are non-null, which matches the non-nullable
         * String properties participantId and roomId above.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation RevokeModerator(${'$'}participantId: ID!, ${'$'}roomId: ID!) { revokeModerator(participantId: ${'$'}participantId, roomId: ${'$'}roomId) }"

        const val OPERATION_NAME: String = "RevokeModerator"

        /**
         * This function shares its name with the Data class, so Data { ... } builds an instance.
         * Fields left unset in the block are filled by the resolver, which by default draws on the
         * whole schema.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
          block: MutationBuilder.() -> Unit = {},
        ): Data = buildData(
            RevokeModeratorMutation_ResponseAdapter.Data,
            RevokeModeratorMutationSelections.__root,
            "Mutation",
            GlobalBuilder.buildMutation(block),
            resolver,
            __CustomScalarAdapters,
        )
    }
}
