/*
 * Describes the join request fragment: a required id, a JoinRequestStatus enum value and a name,
 * two optional strings, and the room the request belongs to. The room is an object field, so its
 * sub-fields come from the private __room list, which is attached with selections().
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.Room

object JoinRequestItemSelections {
  /**
   * Only the room's id is read, so this fragment shows which room a request targets but gives no
   * other room data.
   */
  private val __room: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "status",
      type = JoinRequestStatus.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "rumbleHandle",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "photo",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "room",
      type = Room.type.notNull()
    ).selections(__room).build()
  )
}
