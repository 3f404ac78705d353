/*
 * Builds the selection tree for fetching one video. The `video` field takes its `id` from the
 * `videoId` variable and must be non-null. Under it the query selects `__typename` and a fragment
 * on `Video` that reuses `VideoItemSelections.__root`, so the video item fields are defined in one
 * shared place.
 */
package com.nordavan.callin.query.content.video.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.VideoItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Video

object VideoQuerySelections {
  /**
   * `__typename` is selected next to the fragment so the returned object's type can be checked
   * against the fragment's `Video` type condition.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video", 
      possibleTypes = listOf("Video")
    ).selections(VideoItemSelections.__root).build()
  )
  
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video", 
      type = Video.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id", value = 
        CompiledVariable("videoId")).build()
    )).selections(__video).build()
  )
}
