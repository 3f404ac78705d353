/*
 * VideosQuery defines a GraphQL "Videos" operation for the Apollo Kotlin runtime. It holds the
 * filter, limit and cursor variables and hands itself to VideosQuery_VariablesAdapter when
 * serialized. Responses are decoded by VideosQuery_ResponseAdapter into the nested Data, Videos
 * and Video classes. The companion holds the operation id, the query text with all its fragments,
 * and a Data builder for fake test responses.
 */
package com.nordavan.callin.query.content.video

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.query.content.video.adapter.VideosQuery_ResponseAdapter
import com.nordavan.callin.query.content.video.adapter.VideosQuery_VariablesAdapter
import com.nordavan.callin.query.content.video.selections.VideosQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * Absent filter or cursor variables are not sent at all, which is different from Present(null);
 * limit has no default because the document declares it Int!.
 */
data class VideosQuery(
  val filter: Optional<String?> = Optional.Absent,
  val limit: Int,
  val cursor: Optional<String?> = Optional.Absent,
) : Query<VideosQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it reads the whole data object.
   */
  override fun adapter(): Adapter<Data> = VideosQuery_ResponseAdapter.Data.obj()

  /**
   * The root field pairs the schema's Query type with this operation's selections, so tools such
   * as the data builder can walk the response shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Query.type
  )
      .selections(VideosQuerySelections.__root)
      .build()

  data class Data(
    val videos: Videos,
  ) : Query.Data

  /**
   * The returned cursor and hasNextPage describe where this page ends; the query also accepts a
   * cursor argument.
   */
  data class Videos(
    val cursor: String?,
    val hasNextPage: Boolean,
    val videos: List<Video>,
  )

  /**
   * Each video keeps its __typename, and its fields are read through the VideoItem fragment.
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
        "172d47c2e0abbd9ccdf398c27eb746e192fd508471654b63a609676a3179f5c8"

    /**
     * Each ${'$'} produces a literal dollar sign, so the text reads $filter, $limit and $cursor.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Videos(${'$'}filter: String, ${'$'}limit: Int!, ${'$'}cursor: String) { videos(filter: ${'$'}filter, limit: ${'$'}limit, cursor: ${'$'}cursor) { cursor hasNextPage videos { __typename ...VideoItem } } }  fragment VideoFileBasicItem on VideoFile { url }  fragment VideoAnalyticsStatItem on VideoAnalyticsStat { name value }  fragment VideoAnalyticsItem on VideoAnalytics { platform { id icon name } stats { __typename ...VideoAnalyticsStatItem } }  fragment VideoItem on Video { id title createdAt description url thumbnail duration visibility highestQualityFile { __typename ...VideoFileBasicItem } analytics { __typename ...VideoAnalyticsItem } }"

    const val OPERATION_NAME: String = "Videos"

    /**
     * The block sets chosen fields, and the resolver fills the remaining ones from the schema.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ) = buildData(VideosQuery_ResponseAdapter.Data, VideosQuerySelections.__root, "Query",
        GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
