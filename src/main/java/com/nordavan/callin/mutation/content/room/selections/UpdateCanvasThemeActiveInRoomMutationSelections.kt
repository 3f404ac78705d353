/*
 * Describes what an updateRoom mutation returns when it changes a room's active canvas theme: the
 * room id and canvas.themeActive, whose fields come from RoomCanvasThemeItemSelections. The call
 * passes roomId as the id argument, along with an input variable. Child lists are declared before
 * their parents, from __themeActive up to __root, because object properties initialize in order.
 */
package com.nordavan.callin.mutation.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RoomCanvasThemeItemSelections
import com.nordavan.callin.type.Canvas
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Room
import com.nordavan.callin.type.RoomCanvasTheme

object UpdateCanvasThemeActiveInRoomMutationSelections {
    /**
     * The fragment matches when __typename is RoomCanvasTheme, the type that themeActive is
     * declared with.
     */
    private val __themeActive: List<CompiledSelection> = listOf(
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
		CompiledFragment.Builder(
			typeCondition = "RoomCanvasTheme",
			possibleTypes = listOf(
				"RoomCanvasTheme"

        	)
        ).selections(
        	selections = RoomCanvasThemeItemSelections.__root
        ).build()

    )
    private val __canvas: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "themeActive"
        	,type = RoomCanvasTheme.type.notNull()
        ).selections(
        	selections = __themeActive
        ).build()
    )
    /**
     * Only id and canvas are selected from the updated room, so other room fields are absent from
     * this result; UpdateRoomMutationSelections selects a wider set for the same field.
     */
    private val __updateRoom: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "id"
        	,type = GraphQLID.type.notNull()
        ).build(),
		CompiledField.Builder(
        	name = "canvas"
        	,type = Canvas.type.notNull()
        ).selections(
        	selections = __canvas
        ).build()
    )
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "updateRoom"
        	,type = Room.type.notNull()
        ).arguments(listOf(
        		CompiledArgument.Builder(
            		name = "id", 
            		value = CompiledVariable("roomId")
            	).build(),
				CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
        	)
        ).selections(
        	selections = __updateRoom
        ).build()
    )
}
