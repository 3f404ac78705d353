/*
 * Holds the compiled selection tree for a mutation that deletes a video, where the whole response
 * is one non-null Boolean field.
 */
package com.nordavan.callin.mutation.content.video.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object DeleteVideoMutationSelections {
  /**
   * The id argument reads the operation variable named deleteVideoId, not id, so the variables
   * sent with this operation must use that key.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "deleteVideo",
      type = GraphQLBoolean.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder(
      name = "id",
      value = CompiledVariable("deleteVideoId"
    )).build())
  ).build())
}
