/*
 * Describes, as a compiled selection tree, what the give-feedback mutation selects: one non-null
 * Boolean field, giveFeedback, which takes four arguments.
 */
package com.nordavan.callin.mutation.support.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

@Suppress(
  "RemoveRedundantQualifierName",
  "UnusedImport"
)
object GiveFeedbackMutationSelections {
  /**
   * Each argument points to the operation variable of the same name instead of holding a literal,
   * so its value comes from the variables the mutation serializes.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "giveFeedback",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "device",
        value = CompiledVariable("device")
      ).build(),
      CompiledArgument.Builder(
        name = "feedback",
        value = CompiledVariable("feedback")
      ).build(),
      CompiledArgument.Builder(
        name = "rating",
        value = CompiledVariable("rating")
      ).build(),
      CompiledArgument.Builder(
        name = "version",
        value = CompiledVariable("version")
      ).build()
    )).build()
  )
}
