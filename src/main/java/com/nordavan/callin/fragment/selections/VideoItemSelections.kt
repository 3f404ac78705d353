/*
 * Builds the selection tree for the video fragment: eight scalar fields plus two object fields
 * whose sub-selections come from other selection objects. highestQualityFile pulls in
 * VideoFileBasicItemSelections. analytics pulls in VideoAnalyticsItemSelections, which in turn
 * nests VideoAnalyticsStatItemSelections, so the full tree spans four objects. The private lists
 * must be initialized before __root, and here the declaration order ensures that.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp
import com.nordavan.callin.type.VideoAnalytics
import com.nordavan.callin.type.VideoFile
import com.nordavan.callin.type.Visibility

object VideoItemSelections {
    /**
     * Pairs __typename with an inline fragment on VideoFile, so the response object's type can be
     * checked before the basic file fields are applied.
     */
    private val __highestQualityFile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "VideoFile",
            possibleTypes = listOf("VideoFile")
        ).selections(
            selections = VideoFileBasicItemSelections.__root
        ).build()
    )

    /**
     * Uses the same pattern for each analytics element: __typename plus a fragment on
     * VideoAnalytics that carries that fragment's platform and stats selections.
     */
    private val __analytics: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "VideoAnalytics",
            possibleTypes = listOf("VideoAnalytics")
        ).selections(
            selections = VideoAnalyticsItemSelections.__root
        ).build()
    )

    /**
     * thumbnail and highestQualityFile are nullable. analytics is a nullable list with non-null
     * elements, so the whole list may be missing but a null entry is not allowed. createdAt and
     * visibility use the Timestamp and Visibility types instead of built-in GraphQL scalars.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "createdAt",
            type = CompiledNotNullType(Timestamp.type)
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "thumbnail",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "duration",
            type = CompiledNotNullType(GraphQLFloat.type)
        ).build(),
        CompiledField.Builder(
            name = "visibility",
            type = CompiledNotNullType(Visibility.type)
        ).build(),
        CompiledField.Builder(
            name = "highestQualityFile",
            type = VideoFile.type
        ).selections(
            selections = __highestQualityFile
        ).build(),
        CompiledField.Builder(
            name = "analytics",
            type = CompiledListType(CompiledNotNullType(VideoAnalytics.type))
        ).selections(
            selections = __analytics
        ).build()
    )
}
