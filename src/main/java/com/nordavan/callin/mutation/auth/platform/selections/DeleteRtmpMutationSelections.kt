/*
 * Holds the selection for the deleteRtmp mutation: one non-null Boolean field whose id argument is
 * bound to the operation variable id, and nothing is selected beneath it because the result is a
 * scalar.
 */
package com.nordavan.callin.mutation.auth.platform.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

public object DeleteRtmpMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteRtmp",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    )).build()
  )
}
