/*
 * Selects createLoginUrl, a non-null String, and binds its input argument to the operation's input
 * variable. CompiledVariable refers to the variable by name rather than holding its value, so one
 * list serves every input.
 */
package com.nordavan.callin.mutation.auth.rumble.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLString

object CreateLoginUrlMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createLoginUrl",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).build()
  )
}
