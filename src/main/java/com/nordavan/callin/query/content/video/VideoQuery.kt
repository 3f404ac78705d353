/*
 * Fetches one video by its ID through Apollo Kotlin and maps the reply into typed Kotlin objects.
 * The query object keeps the videoId variable and hands Apollo its id, GraphQL text, variable
 * writer, response adapter and root selections. A reply parses into Data, then Video, whose
 * Fragments holds the shared VideoItem fragment. The companion's Data function builds sample Data
 * from the schema without any network call.
 */
package com.nordavan.callin.query.content.video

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
import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.query.content.video.adapter.VideoQuery_ResponseAdapter
import com.nordavan.callin.query.content.video.adapter.VideoQuery_VariablesAdapter
import com.nordavan.callin.query.content.video.selections.VideoQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery
import java.io.IOException

data class VideoQuery(
    val videoId: String,
) : Query<VideoQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes only the videoId variable as JSON by delegating to the variables adapter; a failing
     * writer surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ): Unit = VideoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * obj() wraps the Data adapter so it reads and writes a whole JSON object.
     */
    override fun adapter(): Adapter<Data> = VideoQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the reply tree as a root field named "data", typed as the schema's Query type and
     * carrying this operation's selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.nordavan.callin.type.Query.type
    )
        .selections(VideoQuerySelections.__root)
        .build()

    data class Data(
        val video: Video,
    ) : Query.Data

    /**
     * The VideoItem fields are nested under fragments rather than copied onto Video, so any code
     * that takes a VideoItem can reuse them.
     */
    data class Video(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val videoItem: VideoItem,
        )
    }

    companion object {
        const val OPERATION_ID: String =
            "5ee0b07b372b7ec5fcd5ddf31004d42a830cdfa98f3c482e4d88183d71e25045"

        /**
         * ${'$'} puts a literal dollar sign into the GraphQL text; the getter rebuilds the string
         * on each read.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query Video(${'$'}videoId: ID!) { video(id: ${'$'}videoId) { __typename ...VideoItem } }  fragment VideoFileBasicItem on VideoFile { url }  fragment VideoAnalyticsStatItem on VideoAnalyticsStat { name value }  fragment VideoAnalyticsItem on VideoAnalytics { platform { id icon name } stats { __typename ...VideoAnalyticsStatItem } }  fragment VideoItem on Video { id title createdAt description url thumbnail duration visibility highestQualityFile { __typename ...VideoFileBasicItem } analytics { __typename ...VideoAnalyticsItem } }"

        const val OPERATION_NAME: String = "Video"

        /**
         * The resolver fills fields that block leaves unset; with both defaults, every value comes
         * from DefaultFakeResolver.
         */
        @Throws(IOException::class)
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: QueryBuilder.() -> Unit = {},
        ): Data =
            buildData(
                VideoQuery_ResponseAdapter.Data,
                VideoQuerySelections.__root,
                "Query",
                GlobalBuilder.buildQuery(block),
                resolver,
                __CustomScalarAdapters,
            )
    }
}
