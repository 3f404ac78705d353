/*
 * Describes the field tree requested by the callerQueueChange subscription, filtered by the roomId
 * variable. The tree is built bottom-up from private lists. The two caller lists are nested under
 * __callerQueueChange, and that list is nested under __root. Both caller positions take their
 * fields from the shared CallerItemSelections list.
 */
package com.nordavan.callin.subscription.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CallerItemSelections
import com.nordavan.callin.type.Caller
import com.nordavan.callin.type.CallerQueue
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString

public object CallerQueueChangeSubscriptionSelections {
  /**
   * __typename plus the Caller fragment, used for the activeCaller field.
   */
  private val __activeCaller: List<CompiledSelection> = listOf(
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

  /**
   * Same content as __activeCaller, but kept as its own list for the queue field, so either one
   * can change without affecting the other.
   */
  private val __queue: List<CompiledSelection> = listOf(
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

  /**
   * isOpen is non-null. activeCaller has no notNull, so it may be null, for example when nobody is
   * active. queue is a list whose items are non-null callers, but the list itself is not marked
   * non-null.
   */
  private val __callerQueueChange: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isOpen",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "activeCaller",
      type = Caller.type
    ).selections(
      __activeCaller
    ).build(),
    CompiledField.Builder(
      name = "queue",
      type = Caller.type.notNull().list()
    ).selections(
      __queue
    ).build()
  )

  /**
   * Only this root list is public; the private lists above are reachable only through it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "callerQueueChange",
      type = CallerQueue.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "roomId",
          value = CompiledVariable("roomId")
        ).build()
      )
    ).selections(
      __callerQueueChange
    ).build()
  )
}
