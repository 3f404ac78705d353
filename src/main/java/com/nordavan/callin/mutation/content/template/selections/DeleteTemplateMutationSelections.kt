/*
 * Describes the one top-level field selected by the deleteTemplate mutation: a non-null Boolean
 * named deleteTemplate that takes a single argument, id.
 */
package com.nordavan.callin.mutation.content.template.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object DeleteTemplateMutationSelections {
  /**
   * id is bound through a CompiledVariable, so its value comes from the operation's variables at
   * use.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "deleteTemplate",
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
