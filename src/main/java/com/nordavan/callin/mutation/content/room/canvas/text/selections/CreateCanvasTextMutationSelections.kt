/*
 * Lists, with Apollo's compiled selection types, what the createCanvasText mutation selects: a
 * non-null CanvasText field whose single input argument comes from the input variable, and within
 * it __typename followed by the CanvasTextItemSelections fields for type CanvasText.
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

public object CreateCanvasTextMutationSelections {
  /**
   * Must stay above __root, since object properties are set up in order and __root would otherwise
   * pick up this list while it is still null.
   */
  private val __createCanvasText: List<CompiledSelection> = listOf(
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

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createCanvasText",
      type = CanvasText.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
        ).build()))
    .selections(__createCanvasText)
    .build()
  )
}
