/*
 * Lists what the updateCanvasText mutation selects, in Apollo's compiled selection types: a
 * non-null CanvasText field taking id and input from variables of the same names, and below it
 * __typename plus CanvasTextItemSelections under a CanvasText type condition.
 * UpdateCanvasTextMutation_ResponseAdapter reads responses of this shape.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CanvasTextItemSelections
import com.nordavan.callin.type.CanvasText
import com.nordavan.callin.type.GraphQLString

public object UpdateCanvasTextMutationSelections {
  private val __updateCanvasText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasText",
      possibleTypes = listOf("CanvasText")
    )
    .selections(CanvasTextItemSelections.__root)
    .build()
  )

  /**
   * The arguments are listed as id, then input; each value is a variable reference resolved when
   * the mutation runs, not a fixed value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateCanvasText",
      type = CanvasText.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
        ).build(),
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
        ).build()))
    .selections(__updateCanvasText)
    .build()
  )
}
