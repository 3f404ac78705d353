/*
 * Describes the selections of the video analytics fragment: a platform object with three string
 * fields, and a non-null list of stats. The private lists hold each object field's sub-selection,
 * and __root wires them in. stats reaches VideoAnalyticsStatItemSelections through an inline
 * fragment instead of listing the fields here.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.PlatformBase
import com.nordavan.callin.type.VideoAnalyticsStat

object VideoAnalyticsItemSelections {
    private val __platform: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "icon",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = CompiledNotNullType(GraphQLString.type)
        ).build()
    )

    /**
     * __typename is selected next to the fragment on VideoAnalyticsStat, so each list element's
     * concrete type can be matched against the type condition before its fields are read.
     */
    private val __stats: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "VideoAnalyticsStat",
            possibleTypes = listOf("VideoAnalyticsStat")
        ).selections(
            selections = VideoAnalyticsStatItemSelections.__root
        ).build()
    )

    /**
     * stats is a non-null list of non-null elements, so neither the list nor any entry in it may
     * be null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "platform",
            type = CompiledNotNullType(PlatformBase.type)
        ).selections(
            selections = __platform
        ).build(),
        CompiledField.Builder(
            name = "stats",
            type = CompiledNotNullType(CompiledListType(CompiledNotNullType(VideoAnalyticsStat.type)))
        ).selections(
            selections = __stats
        ).build()
    )
}
