/*
 * Defines the ApproveJoinRequest mutation as an Apollo operation. An instance holds the
 * joinRequestId variable and serialises it through the variables adapter. The response is parsed
 * through the response adapter into the nested Data, ApproveJoinRequest and Room classes. The
 * query text, name and id are companion constants, and ApproveJoinRequestMutationSelections backs
 * both rootField and the fake-data builder.
 */
package com.nordavan.callin.mutation.content.room.joinrequest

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
import com.nordavan.callin.mutation.content.room.joinrequest.adapter.ApproveJoinRequestMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.joinrequest.adapter.ApproveJoinRequestMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.joinrequest.selections.ApproveJoinRequestMutationSelections
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class ApproveJoinRequestMutation(
    val joinRequestId: String
) : Mutation<ApproveJoinRequestMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes joinRequestId as the only variable, which OPERATION_DOCUMENT declares as ID!, so
        // the non-null String type matches that declaration.
        ApproveJoinRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ApproveJoinRequestMutation_ResponseAdapter.Data.obj()

    /**
     * Uses the fully qualified schema type because the simple name Mutation already refers to the
     * Apollo interface this class implements.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.nordavan.callin.type.Mutation.type
    )
        .selections(ApproveJoinRequestMutationSelections.__root)
        .build()

    data class Data(
        val approveJoinRequest: ApproveJoinRequest
    ) : Mutation.Data

    data class ApproveJoinRequest(
        val status: JoinRequestStatus,
        val id: String,
        val room: Room
    )

    data class Room(
        val id: String
    )

    companion object {
        const val OPERATION_ID: String = "ad82156ae3e8d5d81cd80a862bb6dbac8eb98f7b69af26b75c614bd205355039"

        /**
         * The backslashes keep $joinRequestId literal in the Kotlin string. The fields selected
         * here (status, id, room id) must stay in step with the Data, ApproveJoinRequest and Room
         * classes that the response adapter fills.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation ApproveJoinRequest(\$joinRequestId: ID!) { approveJoinRequest(joinRequestId: \$joinRequestId) { status id room { id } } }"

        const val OPERATION_NAME: String = "ApproveJoinRequest"

        /**
         * Builds a Data instance without a server. buildData walks the compiled selections from
         * the Mutation type, uses the values set in block, and asks resolver for any field left
         * unset, which by default is derived from the schema.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: MutationBuilder.() -> Unit = {}
        ): ApproveJoinRequestMutation.Data = buildData(
            ApproveJoinRequestMutation_ResponseAdapter.Data,
            ApproveJoinRequestMutationSelections.__root,
            "Mutation",
            GlobalBuilder.buildMutation(block),
            resolver,
            __CustomScalarAdapters
        )
    }
}
