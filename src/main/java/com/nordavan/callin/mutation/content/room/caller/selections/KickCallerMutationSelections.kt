/*
 * Describes the root selection of the kick-caller mutation as a one-item list: the field
 * kickCaller, typed as non-null Boolean, with its argument input bound to the operation variable
 * of the same name.
 */
package com.nordavan.callin.mutation.content.room.caller.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

public object KickCallerMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "kickCaller",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(CompiledArgument.Builder("input",
    CompiledVariable("input")).build()))
    .build()
  )
}
