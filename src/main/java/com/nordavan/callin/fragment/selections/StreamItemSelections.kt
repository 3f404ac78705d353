/*
 * Lists the fields selected for a stream. Only id and status are required; the four timestamps and
 * the two float fields may each come back null.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.Timestamp

object StreamItemSelections {
  /**
   * status is read as a StreamStatus enum value. startingIn and abortingIn are floats, selected
   * beside startingAt and abortingAt timestamps, and none of those four is notNull.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = StreamStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startedAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "endedAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "startingIn",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "startingAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "abortingIn",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "abortingAt",
      type = Timestamp.type
    ).build(),
  )
}
