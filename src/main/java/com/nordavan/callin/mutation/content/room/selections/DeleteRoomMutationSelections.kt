/*
 * Describes the deleteRoom mutation, whose single non-null Boolean result has no child selections.
 */
package com.nordavan.callin.mutation.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object DeleteRoomMutationSelections {
    /**
     * The server argument is named id but its value comes from the operation variable roomId, so
     * the two names must not be swapped.
     */
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "deleteRoom"
        	,type = GraphQLBoolean.type.notNull()
        ).arguments(listOf(
        		CompiledArgument.Builder(
            		name = "id", 
            		value = CompiledVariable("roomId")
            	).build()
        	)
        ).build()
    )
}
