/*
 * Describes a GraphQL query with no variables that fetches a list of deliverables, for the Apollo
 * Kotlin runtime. The runtime sends the id, document and name from the companion constants and
 * decodes the reply into Data through the generated response adapter, guided by the root
 * selections. The fields of each deliverable arrive through the RACDeliverableItem fragment. The
 * companion's Data function builds a fake response from the same adapter and selections.
 */
package com.nordavan.callin.query.campaign

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.query.campaign.adapter.DeliverablesQuery_ResponseAdapter
import com.nordavan.callin.query.campaign.selections.DeliverablesQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery
import java.io.IOException

class DeliverablesQuery : Query<DeliverablesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The query takes no variables, so any two instances describe the same request and compare
     * equal; hashCode is taken from the class so it stays consistent with that equality.
     */
    override fun equals(other: Any?): Boolean = other is DeliverablesQuery

    override fun hashCode(): Int = this::class.hashCode()

    override fun adapter(): Adapter<Data> = DeliverablesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.nordavan.callin.type.Query.type
    )
        .selections(selections = DeliverablesQuerySelections.__root)
        .build()

    /**
     * Writes nothing because the operation document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    data class Data(
        val deliverables: List<Deliverable>
    ) : Query.Data

    data class Deliverable(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment spread in the document places every selected deliverable field in this
         * RACDeliverableItem value rather than on Deliverable itself.
         */
        data class Fragments(
            val rACDeliverableItem: RACDeliverableItem
        )
    }

    companion object {
        const val OPERATION_ID: String =
            "a06ea60e3aea83193be51570c1eb27700b594075b12c448eeff140c86e28f5ab"

        /**
         * Builds Data without a network call: the block fills a QueryBuilder, and the resolver,
         * which by default is typed by the whole schema, supplies values for fields the block does
         * not set, all parsed through the same response adapter as a real reply.
         */
        @Throws(IOException::class)
        fun Data(resolver: FakeResolver = DefaultFakeResolver(`__Schema`.all),
                 block: QueryBuilder.() -> Unit = {}): Data {
          val query = GlobalBuilder.buildQuery(block)
          return buildData(DeliverablesQuery_ResponseAdapter.Data, DeliverablesQuerySelections.__root, "Query", query, resolver, `__CustomScalarAdapters`)
        }

        const val OPERATION_NAME: String = "Deliverables"

        val OPERATION_DOCUMENT: String
          get() = "query Deliverables { Deliverables { __typename ...RACDeliverableItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }"
    }
}
