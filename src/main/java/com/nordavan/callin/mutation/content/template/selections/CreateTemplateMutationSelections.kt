/*
 * Describes the one top-level field selected by the createTemplate mutation: a non-null Boolean
 * named createTemplate that takes a single argument, input.
 */
package com.nordavan.callin.mutation.content.template.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object CreateTemplateMutationSelections {
  /**
   * The argument value is a CompiledVariable, so input is taken from the operation's variables
   * when used, not fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "createTemplate",
          type = GraphQLBoolean.type.notNull()
      )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()))
    .build()
  )
}
