/*
 * Holds the compiled root selection of the take-next-caller mutation: the field takeNextCaller, a
 * non-null Boolean. Unlike kickCaller and moveCallerUp, which take input, its argument is roomId,
 * read from the variable roomId.
 */
package com.nordavan.callin.mutation.content.room.caller.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

public object TakeNextCallerMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "takeNextCaller",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(CompiledArgument.Builder("roomId", CompiledVariable("roomId")).build()))
    .build()
  )
}
