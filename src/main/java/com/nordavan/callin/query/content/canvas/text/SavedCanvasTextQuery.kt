/*
 * Defines an Apollo GraphQL query that fetches one page of saved canvas texts, given a page size
 * and an optional cursor. The query object hands Apollo its id, name and document text, writes its
 * variables through the variables adapter, and parses responses through the response adapter into
 * Data. Each returned text carries its fields inside a CanvasTextItem fragment. The companion's
 * Data builder reuses the same adapter and selections with a fake resolver to build response
 * objects without a server.
 */
package com.nordavan.callin.query.content.canvas.text

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.query.content.canvas.text.adapter.SavedCanvasTextQuery_ResponseAdapter
import com.nordavan.callin.query.content.canvas.text.adapter.SavedCanvasTextQuery_VariablesAdapter
import com.nordavan.callin.query.content.canvas.text.selections.SavedCanvasTextQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * Leaving cursor as Optional.Absent omits the variable from the request. Optional.Present(null)
 * would send an explicit null instead.
 */
data class SavedCanvasTextQuery(
    val limit: Int,
    val cursor: Optional<String?> = Optional.Absent
) : Query<SavedCanvasTextQuery.Data> {
    companion object {
        const val OPERATION_ID = "82268d7f78ecc599d55cd5edfc8aad3c6f3e6b9bc996154cd549293d1c96ca46"
        const val OPERATION_NAME = "SavedCanvasText"

        /**
         * The CanvasTextItem fragment is appended after the query so the server can resolve the
         * ...CanvasTextItem spread. The backslash escapes keep Kotlin from reading $limit and
         * $cursor as string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query SavedCanvasText(\$limit: Int!, \$cursor: String) { savedCanvasText(limit: \$limit, cursor: \$cursor) { hasNextPage cursor texts { __typename ...CanvasTextItem } } }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }"

        /**
         * The block sets chosen fields through QueryBuilder under the root type "Query", and the
         * resolver supplies every field the block leaves unset.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: QueryBuilder.() -> Unit = {}
        ): SavedCanvasTextQuery.Data {
            return buildData(
                SavedCanvasTextQuery_ResponseAdapter.Data,
                SavedCanvasTextQuerySelections.__root,
                "Query",
                GlobalBuilder.buildQuery(block),
                resolver,
                __CustomScalarAdapters
            )
        }
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes the limit and cursor held by this instance as JSON variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        SavedCanvasTextQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<SavedCanvasTextQuery.Data> =
        SavedCanvasTextQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.nordavan.callin.type.Query.type)
            .selections(SavedCanvasTextQuerySelections.__root)
            .build()

    data class Data(
        val savedCanvasText: SavedCanvasText
    ) : Query.Data

    /**
     * When hasNextPage is true, this cursor can be passed as the cursor variable of the next query
     * to fetch the following page.
     */
    data class SavedCanvasText(
        val hasNextPage: Boolean,
        val cursor: String?,
        val texts: List<Text>
    )

    /**
     * The __typename and fragments fields hold the result of the ...CanvasTextItem spread on each
     * text.
     */
    data class Text(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val canvasTextItem: CanvasTextItem
        )

    }
}
