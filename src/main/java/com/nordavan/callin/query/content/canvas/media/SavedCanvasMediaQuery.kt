/*
 * Defines the SavedCanvasMedia paged query for the Apollo client. An instance holds the page limit
 * and an optional cursor, writes them as variables through the variables adapter, and parses the
 * response through the response adapter into the nested Data classes. The companion keeps the
 * operation text, name and id, and rootField binds the generated selections to the Query type so
 * that code walking the response by field sees the same shape. Each media item is kept only as its
 * __typename plus a CanvasMediaItem fragment, which spreads the image, video and sound fragments.
 */
package com.nordavan.callin.query.content.canvas.media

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
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.query.content.canvas.media.adapter.SavedCanvasMediaQuery_ResponseAdapter
import com.nordavan.callin.query.content.canvas.media.adapter.SavedCanvasMediaQuery_VariablesAdapter
import com.nordavan.callin.query.content.canvas.media.selections.SavedCanvasMediaQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * limit fills the document's required Int!. cursor defaults to Optional.Absent, a state distinct
 * from Optional.Present(null), so the variables adapter can tell an unset cursor from an explicit
 * null.
 */
data class SavedCanvasMediaQuery(
    val limit: Int,
    val cursor: Optional<String?> = Optional.Absent
) : Query<SavedCanvasMediaQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this instance to the variables adapter, which reads limit and cursor from it.
        SavedCanvasMediaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads the response's JSON object into non-null
     * Data.
     */
    override fun adapter(): Adapter<Data> = SavedCanvasMediaQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed as the schema's Query type, with the generated
     * selections nested under it. Data() below passes the same selections and the "Query" type
     * name, which keeps the two in step.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data", type =
            com.nordavan.callin.type.Query.type
        ).selections(SavedCanvasMediaQuerySelections.__root).build()

    companion object {
        // Fixed identifier that id() returns for this operation; it is kept as a constant separate
        // from the document text.
        const val OPERATION_ID: String =
            "7726bc04b216f55055d6ae5e94cc3185cf1a5e3bf29bd99d5e9d28a52538617d"

        const val OPERATION_NAME: String = "SavedCanvasMedia"

        // ${'$'} emits a literal dollar sign, so $limit and $cursor reach the text as GraphQL
        // variables rather than Kotlin templates. The fragment definitions follow the query
        // because CanvasMediaItem spreads the three typed fragments.
        val OPERATION_DOCUMENT: String
            get() = "query SavedCanvasMedia(${'$'}limit: Int!, ${'$'}cursor: String) { savedCanvasMedia(limit: ${'$'}limit, cursor: ${'$'}cursor) { hasNextPage cursor canvasMedia { __typename ...CanvasMediaItem } } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaItem on CanvasMedia { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem }"

        /**
         * Build an instance of Data with the given values. The default values are valid values for the
         * corresponding fields.
         *
         * See [com.apollographql.apollo3.api.FakeResolver] for more information.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: QueryBuilder.() -> Unit = {},
        ): Data {
            // Builds fake Data. The block fills a Query builder, the resolver supplies any field
            // left unset, and the response adapter then reads the result as if it were a server
            // response.
            return buildData(
                SavedCanvasMediaQuery_ResponseAdapter.Data,
                SavedCanvasMediaQuerySelections.__root,
                "Query",
                GlobalBuilder.buildQuery(block),
                resolver,
                __CustomScalarAdapters
            )
        }
    }

    /**
     * Mirrors the selection: one non-null savedCanvasMedia field.
     */
    data class Data(
        val savedCanvasMedia: SavedCanvasMedia
    ) : Query.Data

    /**
     * One page of results. cursor is nullable, while hasNextPage and the list are not.
     */
    data class SavedCanvasMedia(
        val hasNextPage: Boolean,
        val cursor: String?,
        val canvasMedia: List<CanvasMedium>,
    )

    /**
     * __typename tells which concrete media type the item is; its fields are reached only through
     * the fragment.
     */
    data class CanvasMedium(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val canvasMediaItem: CanvasMediaItem
        )
    }
}
