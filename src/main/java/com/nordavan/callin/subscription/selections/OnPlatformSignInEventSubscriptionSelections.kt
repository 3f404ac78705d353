/*
 * Describes the field tree requested by the onPlatformSignInEvent subscription. This is the same
 * shape the response adapter for this subscription reads: __typename plus the PlatformAuthItem
 * fragment fields.
 */
package com.nordavan.callin.subscription.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.PlatformAuthItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.PlatformAuth

public object OnPlatformSignInEventSubscriptionSelections {
  private val __onPlatformSignInEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PlatformAuth",
      possibleTypes = listOf("PlatformAuth")
    ).selections(
      PlatformAuthItemSelections.__root
    ).build()
  )

  /**
   * Unlike the room-scoped subscriptions, this root field takes no arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "onPlatformSignInEvent",
      type = PlatformAuth.type.notNull()
    ).selections(
      __onPlatformSignInEvent
    ).build()
  )
}
