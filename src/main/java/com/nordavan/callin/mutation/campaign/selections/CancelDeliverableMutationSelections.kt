/*
 * Describes the CancelDeliverable mutation's only root field as an Apollo compiled selection. It
 * is a non-null Boolean leaf that takes an id argument drawn from the operation's id variable.
 */
package com.nordavan.callin.mutation.campaign.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

@Suppress("UNUSED_EXPRESSION", "RemoveEmptyParenthesesFromAnnotationEntry",
    "SENSELESS_COMPARISON",
    "NAME_SHADOWING", "PackageName", "UNUSED_ANONYMOUS_PARAMETER")
object CancelDeliverableMutationSelections {
   /**
    * The field has no sub-selections because Boolean is a scalar. CompiledVariable refers to the
    * variable by name only.
    */
   val __root: List<CompiledSelection> =
       listOf(CompiledField.Builder(
      name = "CancelDeliverable",
      type =
          GraphQLBoolean.type.notNull()
   ).arguments(listOf(CompiledArgument.Builder("id",
       CompiledVariable("id")).build())).build())
}
