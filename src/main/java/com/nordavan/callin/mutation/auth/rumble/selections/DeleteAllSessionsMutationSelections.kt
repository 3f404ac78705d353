/*
 * Selects only deleteAllSessions, a non-null Boolean with no arguments, so the mutation needs no
 * variables.
 */
package com.nordavan.callin.mutation.auth.rumble.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object DeleteAllSessionsMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteAllSessions",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
