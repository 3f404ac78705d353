/*
 * Describes the field tree requested by the joinRequestStatus subscription, filtered by the roomId
 * variable. The result is a non-null JoinRequest whose fields come from JoinRequestItemSelections.
 * It also has a non-null room whose fields come from RoomItemSelections. The lists are built
 * bottom-up: __room feeds __joinRequestStatus, which feeds __root.
 */
package com.nordavan.callin.subscription.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.JoinRequestItemSelections
import com.nordavan.callin.fragment.selections.RoomItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.JoinRequest
import com.nordavan.callin.type.Room

public object JoinRequestStatusSubscriptionSelections {
  /**
   * The selection for the nested room: __typename plus a fragment that applies only to Room.
   */
  private val __room: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Room",
      possibleTypes = listOf("Room")
    ).selections(
      RoomItemSelections.__root
    ).build()
  )

  /**
   * The JoinRequest fragment and the room field sit side by side at the same level. The shared
   * fragment fields are therefore extended with the room here, without changing
   * JoinRequestItemSelections.
   */
  private val __joinRequestStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JoinRequest",
      possibleTypes = listOf("JoinRequest")
    ).selections(
      JoinRequestItemSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "room",
      type = Room.type.notNull()
    ).selections(
      __room
    ).build()
  )

  /**
   * Only this list is public; it ties roomId to the operation variable and wraps the nested lists.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "joinRequestStatus",
      type = JoinRequest.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "roomId",
          value = CompiledVariable("roomId")
        ).build()
      )
    ).selections(
      __joinRequestStatus
    ).build()
  )
}
