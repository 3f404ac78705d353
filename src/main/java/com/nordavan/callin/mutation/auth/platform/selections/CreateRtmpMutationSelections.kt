/*
 * Describes the field tree of the createRtmp mutation as Apollo compiled selections. The
 * createRtmp field takes its input argument from the operation variable named input. The non-null
 * CustomRtmp it returns is read as __typename plus the CustomRtmpItemSelections fields, through a
 * fragment limited to the CustomRtmp type.
 */
package com.nordavan.callin.mutation.auth.platform.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CustomRtmpItemSelections
import com.nordavan.callin.type.CustomRtmp
import com.nordavan.callin.type.GraphQLString

public object CreateRtmpMutationSelections {
  /**
   * Declared ahead of __root, which reads this list while the object initializes.
   */
  private val __createRtmp: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CustomRtmp",
      possibleTypes = listOf("CustomRtmp")
    ).selections(CustomRtmpItemSelections.__root)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createRtmp",
      type = CustomRtmp.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(__createRtmp)
    .build()
  )
}
