/*
 * Defines the startStream mutation's root selection: a single non-null String field with a roomId
 * argument.
 */
package com.nordavan.callin.mutation.content.room.stream.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLString

public object StartStreamMutationSelections {
  /**
   * The argument reads the "roomId" variable at request time; renaming that variable means
   * changing both names here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startStream",
      type = GraphQLString.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "roomId",
        value = CompiledVariable("roomId")
      ).build()))
    .build()
  )
}
