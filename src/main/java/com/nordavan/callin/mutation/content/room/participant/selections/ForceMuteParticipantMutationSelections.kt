/*
 * Describes the forceMuteParticipant mutation's field and arguments for Apollo code that walks
 * compiled selections; its non-null Boolean result has no child selections.
 */
package com.nordavan.callin.mutation.content.room.participant.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object ForceMuteParticipantMutationSelections {
    /**
     * participantId and roomId are bound to operation variables of the same names, so renaming a
     * variable means changing the string here too.
     */
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "forceMuteParticipant"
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
