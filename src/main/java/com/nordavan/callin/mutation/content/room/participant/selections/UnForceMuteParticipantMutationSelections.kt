/*
 * Compiled shape of the unForceMuteParticipant mutation, which takes the same participantId and
 * roomId arguments as forceMuteParticipant and returns a non-null Boolean.
 */
package com.nordavan.callin.mutation.content.room.participant.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object UnForceMuteParticipantMutationSelections {
    /**
     * notNull on the Boolean type means the response must hold true or false here, never null, for
     * the result to match this shape.
     */
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "unForceMuteParticipant"
        	,type = GraphQLBoolean.type.notNull()
        ).arguments(listOf(
        		CompiledArgument.Builder(
            		name = "participantId", 
            		value = CompiledVariable("participantId")
            	).build(),
				CompiledArgument.Builder(name = "roomId", value = CompiledVariable("roomId")).build()
        	)
        ).build()
    )
}
