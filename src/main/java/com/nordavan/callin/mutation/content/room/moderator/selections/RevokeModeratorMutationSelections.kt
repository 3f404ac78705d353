/*
 * Describes what the revoke-moderator mutation selects: a single revokeModerator field typed as a
 * non-null Boolean, whose two arguments refer by name to the participantId and roomId variables,
 * so renaming a variable means renaming it here too.
 */
package com.nordavan.callin.mutation.content.room.moderator.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object RevokeModeratorMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokeModerator",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "participantId", value = CompiledVariable("participantId")).build(),
      CompiledArgument.Builder(name = "roomId", value = CompiledVariable("roomId")).build()
    ))
    .build()
  )
}
