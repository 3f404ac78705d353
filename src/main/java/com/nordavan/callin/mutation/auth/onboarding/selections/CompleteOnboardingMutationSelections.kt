/*
 * Holds the single non-null Boolean field completeOnboarding that
 * CompleteOnboardingMutation.rootField() nests under data. It has no arguments because the
 * mutation declares no variables.
 */
package com.nordavan.callin.mutation.auth.onboarding.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object CompleteOnboardingMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "completeOnboarding",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
