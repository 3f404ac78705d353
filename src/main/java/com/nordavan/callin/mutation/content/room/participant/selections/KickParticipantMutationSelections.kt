/*
 * Gives Apollo the compiled shape of the kickParticipant mutation: one field, two variable-bound
 * arguments, and a non-null Boolean result that needs no child selections.
 */
package com.nordavan.callin.mutation.content.room.participant.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object KickParticipantMutationSelections {
    /**
     * Each value is a CompiledVariable naming an operation variable, so the operation must declare
     * participantId and roomId.
     */
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "kickParticipant"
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
