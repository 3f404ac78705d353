/*
 * Describes the deleteCanvasMedia mutation as Apollo compiled selections: a single non-null
 * Boolean field that takes the id variable.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

public object DeleteCanvasMediaMutationSelections {
  /**
   * A scalar result has nothing beneath it, so unlike the other media mutations there is no
   * selections call and no __typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteCanvasMedia",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    )).build()
  )
}
