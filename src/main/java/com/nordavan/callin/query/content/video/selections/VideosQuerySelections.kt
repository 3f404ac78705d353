/*
 * Describes a paged video-list query. The root `videos` field takes `cursor`, `filter` and `limit`
 * from variables and returns a non-null `VideoPage`. The page selects a nullable `cursor`, a
 * required `hasNextPage` flag and a required list of non-null videos. Each video selects
 * `__typename` plus the shared `VideoItemSelections` fragment. The lists nest innermost first:
 * `__videos1` inside `__videos` inside `__root`.
 */
package com.nordavan.callin.query.content.video.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.VideoItemSelections
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Video
import com.nordavan.callin.type.VideoPage

object VideosQuerySelections {
  /**
   * Per-video selections. They have the same shape as the single-video query's, so both queries
   * read videos with identical fields.
   */
  private val __videos1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video", 
      possibleTypes = listOf("Video")
    ).selections(VideoItemSelections.__root).build()
  )
  
  /**
   * `cursor` is the only field here without `notNull`, so a page may arrive with no cursor, while
   * `hasNextPage` and the video list must always be present.
   */
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage", 
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videos", 
      type = Video.type.notNull().list().notNull()
    ).selections(__videos1).build()
  )
  
  /**
   * Declared last because it reads `__videos`, which in turn reads `__videos1`, and object
   * properties initialise in textual order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videos", 
      type = VideoPage.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cursor", value = 
        CompiledVariable("cursor")).build(),
      CompiledArgument.Builder(
        name = "filter", value = 
        CompiledVariable("filter")).build(),
      CompiledArgument.Builder(
        name = "limit", value = 
        CompiledVariable("limit")).build()
    )).selections(__videos).build()
  )
}
