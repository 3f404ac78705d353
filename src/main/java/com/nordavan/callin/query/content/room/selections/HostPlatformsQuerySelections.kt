/*
 * Describes the host-platforms query for the Apollo runtime: room(id: $roomId) selecting
 * hostPlatforms, where each entry has id, icon and name.
 */
package com.nordavan.callin.query.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.PlatformBase
import com.nordavan.callin.type.Room

object HostPlatformsQuerySelections {
  /**
   * All three are non-null strings, so a platform is incomplete without any one of them.
   */
  private val __hostPlatforms: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
            name = "icon",
            type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        )
        .build()
  )

  private val __room: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "hostPlatforms",
            type = PlatformBase.type.notNull().list().notNull()
        )
        .selections(__hostPlatforms)
        .build()
  )

  /**
   * The argument is named id, while the variable that supplies it is named roomId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "room",
            type = Room.type.notNull()
        )
        .arguments(
            listOf(
                    CompiledArgument.Builder(
                            name = "id",
                            value = CompiledVariable("roomId")
                        )
                        .build()
                )
        )
        .selections(__room)
        .build()
  )
}
