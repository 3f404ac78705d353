/*
 * Describes the field tree requested by the joinRequestCreated subscription, filtered by the
 * roomId variable. The field returns a non-null JoinRequest, and its fields come from the shared
 * JoinRequestItemSelections list.
 */
package com.nordavan.callin.subscription.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.JoinRequestItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.JoinRequest

public object JoinRequestCreatedSubscriptionSelections {
  /**
   * __typename is selected next to a fragment whose only possible type is JoinRequest, so the
   * fragment always applies.
   */
  private val __joinRequestCreated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JoinRequest",
      possibleTypes = listOf("JoinRequest")
    ).selections(
      JoinRequestItemSelections.__root
    ).build()
  )

  /**
   * The roomId argument is bound to the operation variable of the same name, so the value is
   * supplied when the subscription starts.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "joinRequestCreated",
      type = JoinRequest.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "roomId",
          value = CompiledVariable("roomId")
        ).build()
      )
    ).selections(
      __joinRequestCreated
    ).build()
  )
}
