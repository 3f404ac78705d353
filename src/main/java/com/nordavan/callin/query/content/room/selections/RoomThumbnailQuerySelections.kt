/*
 * Describes a small room query that asks only for id and thumbnail, using room(id: $roomId).
 */
package com.nordavan.callin.query.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Room

object RoomThumbnailQuerySelections {
  private val __room: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
    CompiledField.Builder(
            name = "thumbnail",
            type = GraphQLString.type
        )
        .build()
  )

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
