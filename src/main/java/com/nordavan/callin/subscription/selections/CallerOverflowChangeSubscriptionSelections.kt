/*
 * Describes the field tree requested by the callerOverflowChange subscription for the client's
 * use. The tree has one root field, filtered by the roomId variable. It selects a non-null caller
 * and a non-null action. The caller's fields come from the shared CallerItemSelections list,
 * together with __typename.
 */
package com.nordavan.callin.subscription.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CallerItemSelections
import com.nordavan.callin.type.Caller
import com.nordavan.callin.type.CallerChange
import com.nordavan.callin.type.CallerChangeAction
import com.nordavan.callin.type.GraphQLString

public object CallerOverflowChangeSubscriptionSelections {
  /**
   * The inline fragment's typeCondition and possibleTypes are both "Caller", so it applies to
   * every caller object. Any change to CallerItemSelections also changes what this subscription
   * selects.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "callerOverflowChange",
      type = CallerChange.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "roomId",
          value = CompiledVariable("roomId")
        ).build()
      )
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "caller",
          type = Caller.type.notNull()
        ).selections(
          listOf(
            CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
              typeCondition = "Caller",
              possibleTypes = listOf("Caller")
            ).selections(
              CallerItemSelections.__root
            ).build()
          )
        ).build(),
        CompiledField.Builder(
          name = "action",
          type = CallerChangeAction.type.notNull()
        ).build()
      )
    ).build()
  )
}
