/*
 * Gives the selection of the deleteCanvasText mutation: one non-null Boolean field, called with
 * the id variable as its id argument.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

public object DeleteCanvasTextMutationSelections {
  /**
   * A Boolean result is a scalar, so this field carries no nested selections.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteCanvasText",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
        ).build()))
    .build()
  )
}
