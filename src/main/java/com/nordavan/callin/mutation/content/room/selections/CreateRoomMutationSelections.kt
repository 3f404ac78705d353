/*
 * Describes the shape returned by the createRoom mutation, which takes one input variable and
 * yields a non-null Room. __root names the field and its argument, and __createRoom supplies the
 * children: the __typename plus the fields from RoomItemSelections, applied through a fragment on
 * Room.
 */
package com.nordavan.callin.mutation.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RoomItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Room

object CreateRoomMutationSelections {
    /**
     * Declared before __root because object properties initialize top to bottom; if it came later,
     * it would still be null when __root read it.
     */
    private val __createRoom: List<CompiledSelection> = listOf(
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
		CompiledFragment.Builder(
			typeCondition = "Room",
			possibleTypes = listOf(
				"Room"

        	)
        ).selections(
        	selections = RoomItemSelections.__root
        ).build()

    )
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "createRoom"
        	,type = Room.type.notNull()
        ).arguments(listOf(
        		CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
        	)
        ).selections(
        	selections = __createRoom
        ).build()
    )
}
