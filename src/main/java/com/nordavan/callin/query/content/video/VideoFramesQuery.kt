/*
 * Defines the VideoFrames query: its variables, the request document and the typed result, which
 * is a list of frames, each with a URL and an integer timestamp. The client writes the variables
 * through serializeVariables and parses the response into Data through adapter(), while rootField
 * wraps the compiled selections under a root field named "data". startSec and stopSec are
 * optional, but videoId and interval must always be given. The companion Data function builds a
 * Data instance without a server by filling fields from a fake resolver and an optional builder
 * block.
 */
package com.nordavan.callin.query.content.video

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
import com.nordavan.callin.query.content.video.adapter.VideoFramesQuery_ResponseAdapter
import com.nordavan.callin.query.content.video.adapter.VideoFramesQuery_VariablesAdapter
import com.nordavan.callin.query.content.video.selections.VideoFramesQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

data class VideoFramesQuery(
    val videoId: String,
    val interval: Int,
    val startSec: Optional<Double?> = Optional.Absent,
    val stopSec: Optional<Double?> = Optional.Absent,
) : Query<VideoFramesQuery.Data> {
    /**
     * The id is a fixed constant, so every instance reports the same id whatever its variables
     * are.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VideoFramesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that it reads and writes the enclosing JSON object.
     */
    override fun adapter(): Adapter<Data> = VideoFramesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
            name = "data",
            type = com.nordavan.callin.type.Query.type
        )
            .selections(VideoFramesQuerySelections.__root).build()

    data class Data(
        val videoFrames: List<VideoFrame>,
    ) : Query.Data

    data class VideoFrame(
        val url: String,
        val timestamp: Int,
    )


    companion object {
        const val OPERATION_ID: String = "3aea744ec59f1411e703556b47c412efbd22d25a942c1318ceea17ad65b0a03a"

        /**
         * ${'$'} puts a literal dollar sign into the string so Kotlin does not treat $videoId as a
         * template; the String! and Int! types match the non-optional properties, and Float values
         * are held as Double.
         */
        val OPERATION_DOCUMENT: String
            get() = "query VideoFrames(${'$'}videoId: String!, ${'$'}interval: Int!, ${'$'}startSec: Float, ${'$'}stopSec: Float) { videoFrames(id: ${'$'}videoId, interval: ${'$'}interval, startSec: ${'$'}startSec, stopSec: ${'$'}stopSec) { url timestamp } }"

        const val OPERATION_NAME: String = "VideoFrames"

        /**
         * Named like the class so that calls read like a constructor; it runs buildData over the
         * response adapter and the root selections, with "Query" as the root type name.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: QueryBuilder.() -> Unit = {},
        ): Data = buildData(
            VideoFramesQuery_ResponseAdapter.Data,
            VideoFramesQuerySelections.__root,
            "Query",
            GlobalBuilder.buildQuery(block),
            resolver,
            __CustomScalarAdapters,
        )
    }
}
