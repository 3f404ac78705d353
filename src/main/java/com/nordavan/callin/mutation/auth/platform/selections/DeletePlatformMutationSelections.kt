/*
 * Holds the selection for the deletePlatform mutation: a single non-null Boolean field whose
 * platform argument is bound to the operation variable of the same name, with no sub-selections
 * because the result is a scalar.
 */
package com.nordavan.callin.mutation.auth.platform.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

public object DeletePlatformMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deletePlatform",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()
    )).build()
  )
}
