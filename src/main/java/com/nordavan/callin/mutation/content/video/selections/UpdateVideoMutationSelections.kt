/*
 * Holds the compiled selection tree for a mutation that updates a video. The root field reads its
 * id and input arguments from operation variables of the same names and returns a non-null Video,
 * of which only title and description are selected.
 */
package com.nordavan.callin.mutation.content.video.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Video

object UpdateVideoMutationSelections {
  /**
   * This sub-selection is attached to updateVideo below, and it must be declared before __root
   * because object properties initialize in order; __root reads this list when it is built.
   */
  private val __updateVideo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "updateVideo",
      type = Video.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder(
      name = "id",
      value = CompiledVariable("id"
      )).build(),
      CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("input"
    )).build())
    ).selections(__updateVideo).build()
  )
}
