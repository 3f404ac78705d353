/*
 * Describes which fields a video-frames query reads from the response. The root field
 * `videoFrames` returns a non-null list of non-null frames. It fills its arguments from four
 * operation variables. Each frame selects a required `url` string and a required `timestamp` int.
 * The per-frame list is nested under the root field through `selections`.
 */
package com.nordavan.callin.query.content.video.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLInt
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.VideoFrame

object VideoFramesQuerySelections {
  /**
   * This list must be declared before `__root`, because properties of a Kotlin object are
   * initialised in textual order and `__root` reads this list while it is being built.
   */
  private val __videoFrames: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timestamp", 
      type = GraphQLInt.type.notNull()
    ).build()
  )
  
  /**
   * Every argument is bound to a variable and not to an inline value. Only `id` takes a variable
   * with a different name, `videoId`.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoFrames", 
      type = VideoFrame.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id", value = 
        CompiledVariable("videoId")).build(),
      CompiledArgument.Builder(
        name = "interval", value = 
        CompiledVariable("interval")).build(),
      CompiledArgument.Builder(
        name = "startSec", value = 
        CompiledVariable("startSec")).build(),
      CompiledArgument.Builder(
        name = "stopSec", value = 
        CompiledVariable("stopSec")).build()
    )).selections(__videoFrames).build()
  )
}
