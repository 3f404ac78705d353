/*
 * Describes the one top-level field of the updateTemplate mutation: a non-null Boolean named
 * updateTemplate that takes two arguments, id and input.
 */
package com.nordavan.callin.mutation.content.template.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object UpdateTemplateMutationSelections {
  /**
   * Both arguments are CompiledVariable references, so id and input are each resolved from the
   * operation's variables of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "updateTemplate",
          type = GraphQLBoolean.type.notNull()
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
    .build()
  )
}
