/*
 * Describes the updateRtmp mutation as Apollo compiled selections. The mutation passes both an id
 * and an input variable and returns a non-null CustomRtmp. That object is read through the same
 * shape as the create mutation: __typename plus the CustomRtmpItemSelections fields, under a
 * fragment that matches only CustomRtmp.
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

public object UpdateRtmpMutationSelections {
  /**
   * Declared before __root because __root reads it during initialization.
   */
  private val __updateRtmp: List<CompiledSelection> = listOf(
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

  /**
   * Binds two arguments, id and then input. Each value is a reference to an operation variable by
   * name rather than a literal, so callers must supply both variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateRtmp",
      type = CustomRtmp.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build(),
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(__updateRtmp)
    .build()
  )
}
