/*
 * Describes the mutation's single selected field, updateInboxLink, as a non-null Boolean whose
 * input argument is bound to the operation variable named input.
 */
package com.nordavan.callin.mutation.content.inbox.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.nordavan.callin.type.GraphQLBoolean

object UpdateInboxLinkMutationSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "updateInboxLink",
          type = CompiledNotNullType(GraphQLBoolean.type)
      )
      .arguments(listOf(
        CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
        ).build()
      ))
      .build()
  )
}
